/*
 * Shows a grid of price buttons for a purchase that removes ads and starts the purchase of the
 * selected item. onCreate always sets page to 2, so the grid branch always runs: it writes prices
 * into the grid and selects sku_btn_3 at the start. selectSku keeps selectedSkuId and the button
 * highlights in step, and onClick turns that id into a RemoveAdSkuBean for RemoveAdBilling.
 * Another copy of this screen can be opened for a result under request code 82, and a RESULT_OK
 * from it closes this one too.
 */
package com.dradaza.bible.ui.removead;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.OwnerTask;
import androidx.databinding.DataBindingUtil;

import bible.offline.lite.kjvbible.R;

import app.activityresult.AgeDialogCancelListener;
import app.analytics.EventTracker;
import app.bible.support.BillingManager;
import app.bible.support.RemoveAdBilling;
import app.databinding.CardGridBinding;

import com.dradaza.bible.entity.RemoveAdSkuBean;
import com.dradaza.bible.ui.base.CommonActivity;

import purchase.PurchaseCallback;

/**
 * Provide entrance for removing advertisements purchase.
 */
public class RemoveAdActivity extends CommonActivity implements View.OnClickListener {
    public RemoveAdBilling purchaseHelper;
    public int page;
    public static final int NONE = 0;
    public int selectedSkuId = 0;
    /**
     * onCreate reads this binding right after super.onCreate, so createContentView must already
     * have filled it by then.
     */
    public CardGridBinding binding;

    @Override
    public void setupTitleBar() {
        super.setupTitleBar();
        setTitle(getString(R.string.my_purchase_title));
    }

    @Override
    public View createContentView() {
        // The layout is inflated with no parent and is not attached; the returned root becomes the
        // content view.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_remove_ad_layout, null, false);
        return binding.getRoot();
    }

    public final void setPriceText(TextView view, String price) {
        // Puts the audio_prime_money_char string directly in front of the price, with no space
        // between them.
        view.setText(String.format("%s%s", getString(R.string.audio_prime_money_char), price));
    }

    /**
     * Stores the chosen id and gives the matching grid child the selected background, while every
     * other child gets the normal one. Every child of the grid is cast to TextView, so the grid
     * must hold only TextViews. An id that matches no child leaves all buttons normal, but it is
     * still stored.
     */
    public final void selectSku(int skuId) {
        this.selectedSkuId = skuId;
        for (int i = 0; i < binding.grid.getChildCount(); i++) {
            TextView child = (TextView) binding.grid.getChildAt(i);
            if (child.getId() == skuId) {
                child.setBackgroundResource(R.drawable.btn_remove_ad_sku_select);
            } else {
                child.setBackgroundResource(R.drawable.btn_remove_ad_sku_normal);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // page is fixed at 2 here, so the check below always passes and the grid is always shown.
        page = 2;
        purchaseHelper = new RemoveAdBilling(this);
        binding.title.setOnClickListener(this);
        binding.button.setOnClickListener(this);
        if (page == 2) {
            binding.label.setText(R.string.my_purchaseamount_title);
            StringBuffer buffer = new StringBuffer()
                    .append(getString(R.string.my_purchase_intro))
                    .append("\n\n")
                    .append(getString(R.string.my_purchaseamount_paragraph_month));
            binding.subtitle.setText(buffer.toString());
            binding.caption.setVisibility(View.VISIBLE);
            binding.grid.setVisibility(View.VISIBLE);
            // The grid takes the place of panel, and caption is shown alongside it.
            binding.panel.setVisibility(View.GONE);

            for (int i = 0; i < binding.grid.getChildCount(); i++) {
                TextView child = (TextView) binding.grid.getChildAt(i);
                // Children are set up by position: 0 to 2 are hidden, and 3 to 8 get prices from
                // SKU_14_99 down to SKU_0_99. Any child past 8 keeps its layout text.
                switch (i) {
                    case 0:
                    case 1:
                    case 2:
                        child.setVisibility(View.GONE);
                        break;
                    case 3:
                        setPriceText(child, BillingManager.SKU_14_99.price);
                        break;
                    case 4:
                        setPriceText(child, BillingManager.SKU_9_99.price);
                        break;
                    case 5:
                        setPriceText(child, BillingManager.SKU_4_99.price);
                        break;
                    case 6:
                        setPriceText(child, BillingManager.SKU_2_99.price);
                        break;
                    case 7:
                        setPriceText(child, BillingManager.SKU_1_99.price);
                        break;
                    case 8:
                        setPriceText(child, BillingManager.SKU_0_99.price);
                        break;
                    default:
                        break;
                }
                // Each child gets this listener, including the hidden ones.
                child.setOnClickListener(new AgeDialogCancelListener(this));
            }
            // sku_btn_3 is highlighted at the start. It stays the selection until selectSku is
            // called again.
            selectSku(R.id.sku_btn_3);
        }
        // The container starts fully transparent. OwnerTask is posted to run later on the UI
        // thread, after the current message has been handled.
        binding.container.setAlpha(0);
        binding.container.post(new OwnerTask(this));
        EventTracker.getInstance().logEvent("open_remove_ad_activity");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 82 is the request code that onClick uses to open another copy of this screen. If that
        // copy ends with RESULT_OK, this one closes as well.
        if (82 == requestCode) {
            if (RESULT_OK == resultCode) {
                finish();
            }
        }
    }

    @Override
    public boolean showTitleBar() {
        return true;
    }

    @Override
    public boolean isTitleOverlay() {
        return true;
    }

    @Override
    public void onClick(View v) {
        // "Choose other" opens a fresh copy of this activity for a result, with a page extra of 2.
        if (v.getId() == R.id.choose_other) {
            Intent intent = new Intent(this, RemoveAdActivity.class);
            intent.putExtra("page", 2);
            startActivityForResult(intent, 82);
            EventTracker.getInstance().logEvent("My_Setting_Choose");
        } else if (v.getId() == R.id.continue_btn) {
            // SKU_9_99 is the fallback. It is used for sku_btn_5 and for any id not listed,
            // including the 0 that selectedSkuId holds before any selection. Example: sku_btn_1
            // gives SKU_0_99, and sku_btn_9 gives SKU_49_99.
            RemoveAdSkuBean buySku = BillingManager.SKU_9_99;
            int skuId = selectedSkuId;
            if (skuId == R.id.sku_btn_1) {
                buySku = BillingManager.SKU_0_99;
            } else if (skuId == R.id.sku_btn_2) {
                buySku = BillingManager.SKU_1_99;
            } else if (skuId == R.id.sku_btn_3) {
                buySku = BillingManager.SKU_2_99;
            } else if (skuId == R.id.sku_btn_4) {
                buySku = BillingManager.SKU_4_99;
            } else if (skuId == R.id.sku_btn_5) {
                // sku_btn_5 keeps the default sku
            } else if (skuId == R.id.sku_btn_6) {
                buySku = BillingManager.SKU_14_99;
            } else if (skuId == R.id.sku_btn_7) {
                buySku = BillingManager.SKU_19_99;
            } else if (skuId == R.id.sku_btn_8) {
                buySku = BillingManager.SKU_29_99;
            } else if (skuId == R.id.sku_btn_9) {
                buySku = BillingManager.SKU_49_99;
            }
            // The event is logged with the price of the chosen item before the purchase flow
            // starts. The callback receives both this activity and that item.
            EventTracker.getInstance().logEventWithParam("My_Purchase_buy", "price", buySku.price);
            purchaseHelper.launchPurchase(buySku.productId, buySku.type, new PurchaseCallback(this, buySku));
        }
    }

}
