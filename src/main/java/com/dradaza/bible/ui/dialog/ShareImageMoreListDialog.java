/*
 * Bottom sheet that lists background images in a four-column grid, with a full-width footer row
 * for picking a picture from the gallery. showDialog sets oneDay and the image list before the
 * sheet is shown, and onViewCreated builds the grid from that list. Uploading requires a logged-in
 * user and, when hosted in MainActivity, storage permission; it then hands off to
 * ChoosePictureUtils. The picked file arrives in onActivityResult, which puts it at the front of a
 * per-user JSON list in SPShareImageEditUtil, notifies the callback and closes the sheet.
 */
package com.dradaza.bible.ui.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MultiCaseRunnable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bible.offline.lite.kjvbible.R;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.login.OwnerClickListener;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.dradaza.bible.dao.bible.OneDay;
import com.dradaza.bible.entity.ShareImageBean;
import com.dradaza.bible.entity.ShareImageEditBean;
import com.dradaza.bible.ui.MainActivity;
import com.dradaza.bible.ui.user.RegisterGuiActivity;
import com.dradaza.bible.utils.ChoosePictureUtils;
import util.JsonUtil;
import com.dradaza.bible.utils.SPShareImageEditUtil;

import app.databinding.ItemTextBinding;
import app.databinding.RecyclerListBinding;

import app.bible.support.UserSession;

import app.share.ShareImageEditListType;

import util.DensityUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;

public class ShareImageMoreListDialog extends BottomSheetDialogFragment implements View.OnClickListener {
    /**
     * Receives the saved entry after a picked picture is stored. It is set through the callback
     * field and called once per recorded pick, just before dismissal.
     */
    public interface ShareImageCallback {
        /** A picture of one's own was picked as the share background. */
        void onUpdateImage(ShareImageEditBean bean);
    }

    public ArrayList<ShareImageBean> shareImages = new ArrayList<>();

    public RecyclerListBinding binding;
    /**
     * Binding for the footer row added below the images; its title text routes clicks to onClick.
     */
    public ItemTextBinding itemBinding;
    public OneDay oneDay;

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public ShareImageAdapter adapter;

    public void showDialog(@NonNull FragmentManager manager, OneDay oneDay, ArrayList<ShareImageBean> images) {
        this.oneDay = oneDay;
        this.shareImages = images;
        super.show(manager, "ShareImageMoreListDialog");
    }

    @Override
    public int getTheme() {
        return R.style.full_dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_share_image_more_list_layout, container, true);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            // Stretches the bottom sheet container to full height, so the grid is not limited to
            // the sheet's default height.
            View bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
            bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        }

        final View content = getView();
        content.post(new MultiCaseRunnable(this, content));
    }

    /**
     * Preference key for the picked-image list, scoped by user: "images_" followed by the current
     * user id, so each account keeps its own list.
     */
    public static String getImageEditKey() {
        return new StringBuilder("images_").append(UserSession.getInstance().getUserId()).toString();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.titleInclude.shareButton.setVisibility(View.GONE);
        binding.titleInclude.backBtn.setPadding(DensityUtils.dp2px(13F), DensityUtils.dp2px(13F), DensityUtils.dp2px(13F), DensityUtils.dp2px(13F));
        binding.titleInclude.backBtn.setImageResource(R.drawable.icon_close_black);
        binding.titleInclude.backBtn.setOnClickListener(new OwnerClickListener(this));

        adapter = new ShareImageAdapter();
        binding.recyclerList.setAdapter(adapter);
        // Four spans per row. Image cells take one span each, and any position past the last image
        // (the footer) takes all four, so the footer fills the whole row.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position < shareImages.size()) {
                    return 1;
                }
                return layoutManager.getSpanCount();
            }
        });
        binding.recyclerList.setLayoutManager(layoutManager);
        binding.recyclerList.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                // 5dp on every side of each cell, which gives 10dp between neighbouring cells and
                // 5dp at the grid edges.
                int space = DensityUtils.dp2px(5F);
                outRect.bottom = space;
                outRect.right = space;
                outRect.top = space;
                outRect.left = space;
            }
        });

        itemBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_share_image_bottom_layout, null, false);
        // The footer sits at position shareImages.size(), which the span lookup above gives the
        // full row.
        adapter.addFooterView(itemBinding.getRoot());
        itemBinding.titleText.setOnClickListener(this);
        adapter.setList(shareImages);

        adapter.setOnItemClickListener(new androidx.constraintlayout.core.state.OwnerListener(this));
    }

    public ChoosePictureUtils picturePicker;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));

        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();

        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.windowAnimations = R.style.pop_animation_bottom_up;

        getDialog().getWindow().setAttributes(layoutParams);


        // Created here, after the view is built; onClick and onActivityResult check it for null,
        // so calls made before this point do nothing.
        picturePicker = new ChoosePictureUtils(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if (picturePicker == null) {
            return;
        }
        File portraitFile = picturePicker.onActivityResult(requestCode, resultCode, intent);

        // Only an existing file returned by the picker is recorded; any other result leaves the
        // sheet open and the stored list unchanged.
        if (portraitFile != null && portraitFile.exists()) {

            ShareImageEditBean bean = new ShareImageEditBean();
            bean.applyDefaults();
            bean.setUserId(UserSession.getInstance().getUserId());
            bean.setImages(portraitFile.getPath());

            Type fromType = new ShareImageEditListType().getType();
            // Reads this user's stored JSON list; a null parse result is replaced with a new empty
            // list.
            ArrayList<ShareImageEditBean> shareImageEditBeans = (ArrayList) JsonUtil.fromJson((String) SPShareImageEditUtil.getInstant().get(getImageEditKey(), ""), fromType);
            if (shareImageEditBeans == null) {
                shareImageEditBeans = new ArrayList<>();
            }

            // drop older entries for the same image before putting the new one first
            int size = shareImageEditBeans.size();
            // Walks backward so that removing an index does not shift entries not yet checked.
            // Example: stored [a, b, a] with a new a removes index 2 and then index 0, leaving
            // [b], and the insert below gives [a, b].
            for (int i = size - 1; i >= 0; i--) {
                ShareImageEditBean bean1 = shareImageEditBeans.get(i);
                if (bean1.getImages().equals(bean.getImages())) {
                    shareImageEditBeans.remove(i);
                }
            }

            shareImageEditBeans.add(0, bean);
            // Writes the whole list back under the same per-user key, with the most recent pick
            // first.
            SPShareImageEditUtil.getInstant().save(getImageEditKey(), JsonUtil.toJson(shareImageEditBeans));
            if (callback != null) {
                callback.onUpdateImage(bean);
            }

            // Closes the sheet only after the list is saved and the callback has run.
            dismiss();
        }
    }

    public ShareImageCallback callback;

    @Override
    public void onClick(View v) {
        // Only the upload button is handled; any other click routed here does nothing.
        if (v.getId() == R.id.upload_btn) {
            // A user who is not logged in is sent to registration and no picker opens; they must
            // tap again after logging in.
            if (!UserSession.getInstance().isLogin()) {
                Intent intent = new Intent(getContext(),
                        RegisterGuiActivity.class);
                startActivity(intent);
                return;
            }
            // Permission is checked only when the host is MainActivity, and a false result stops
            // here; any other host skips the check.
            if (getActivity() instanceof MainActivity) {
                if (!((MainActivity) getActivity()).requestStoragePermission()) {
                    return;
                }
            }
            if (getActivity() != null && picturePicker != null) {
                // Crop mode is set before the gallery opens; the result comes back through
                // onActivityResult.
                picturePicker.setShareImageCrop();
                picturePicker.selectPicFromGallary();
            }
        }
    }

    /**
     * Grid adapter for the image cells; each item is cast to ShareImageBean, so the list must hold
     * only that type.
     */
    public class ShareImageAdapter extends BaseQuickAdapter {

        public ShareImageAdapter() {
            super(R.layout.item_share_image_list_item_layout, null);
        }

        @Override
        public void convert(BaseViewHolder helper, Object item) {
            ShareImageBean image = (ShareImageBean) item;
            // Cells load the small image, while the detail dialog loads the large one.
            Glide.with(helper.getView(R.id.image).getContext())
                    .load(image.getSmallImg())
                    .placeholder(R.drawable.image_placehoder_gray)
                    .error(R.drawable.image_placehoder_gray)
                    .into((ImageView) helper.getView(R.id.image));
        }
    }
}
