/*
 * Shows a full-screen, non-cancelable card with a scripture passage picked for the mood in
 * moodType, which must be set before the view is created. onViewCreated loads a HowareyouBean for
 * that mood and uses its English chapter name and text. When the name is empty, it builds the text
 * and title from chapter rows read through DaoManager, falling back step by step to other queries.
 * A background drawable is chosen for each mood from 1 to 10, and the confirm button gets an
 * OwnerClickListener. When this dialog is dismissed, it reports the choice to the parent
 * HowAreYouDialog's listener and dismisses that parent too.
 */
package com.dradaza.bible.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.analytics.EventTracker;
import app.databinding.HowAreYouContentLayoutBinding;

import bible.offline.lite.kjvbible.R;

import com.facebook.login.OwnerClickListener;
import com.dradaza.bible.dao.bible.ChapterContent;
import com.dradaza.bible.dao.bible.DaoManager;
import com.dradaza.bible.entity.howareyou.HowareyouBean;
import com.dradaza.bible.utils.NumberUtils;
import com.dradaza.bible.utils.Utils;

import java.util.List;
import java.util.Objects;

public class HowAreYouContentDialog extends DialogFragment {

    public HowAreYouContentLayoutBinding binding;
    public ConfirmListener listener;

    public String title;
    public String content;

    public HowareyouBean bean;

    public int moodType;

    public static final int DEFAULT_INDEX = 0;

    /**
     * Shows the dialog under the fixed tag "HowAreYouContentDialog".
     */
    public void showDialog(@NonNull FragmentManager manager) {
        super.show(manager, "HowAreYouContentDialog");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // A transparent window background leaves only the layout's own background visible, and
            // MATCH_PARENT on both axes makes the window fill the screen.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent; the DialogFragment attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_how_are_you_content_layout, null, false);
        return binding.getRoot();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            // The listener must wrap a HowAreYouDialog, or this cast throws. The reported mood is
            // the parent's selectedIndex plus 1, not this dialog's moodType. Exceptions from
            // the callback or the parent's dismiss are printed and swallowed.
            HowAreYouDialog howAreYouDialog = (HowAreYouDialog) ((androidx.constraintlayout.core.state.OwnerListener) listener).owner;
            Objects.requireNonNull(howAreYouDialog);
            EventTracker.getInstance().logEvent("howDoYouFeel_Confirm");
            try {
                HowAreYouDialog.OptionSelectedListener moodListener = howAreYouDialog.listener;
                if (moodListener != null) {
                    moodListener.onOptionSelected(howAreYouDialog.selectedIndex + 1);
                }
                howAreYouDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Back presses and touches outside do not close the card.
        setCancelable(false);
        bean = Utils.getHowareyouBean(moodType);

        title = bean.getChapterNameEn();
        content = bean.getEn();
        if (TextUtils.isEmpty(title) && bean != null) {
            String space = bean.getSpace();
            String from = bean.getFrom();
            String to = bean.getTo();

            // Chapter id, space, from and to are stored as strings on the bean and are parsed to
            // numbers for this first query.
            List<ChapterContent> list = DaoManager.getInstance().queryInChapterContent(NumberUtils.String2Long(bean.getChapterId()), NumberUtils.String2Int(bean.getSpace()), NumberUtils.String2Int(bean.getFrom()), NumberUtils.String2Int(bean.getTo()));
            // First fallback: the same chapter and space are queried with from 1 and to 0. from
            // and to are overwritten so that the title uses the values actually queried.
            if (list == null || list.size() == 0) {
                list = DaoManager.getInstance().queryInChapterContent(bean.getChapterId(), bean.getSpace(), 1, 0);
                from = "1";
                to = "0";
            }
            // Last fallback: chapter id 1, space 1, from 1 and to 0, with the title values
            // overwritten to match.
            if (list == null || list.size() == 0) {
                list = DaoManager.getInstance().queryInChapterContent(1L, 1, 1, 0);
                space = "1";
                from = "1";
                to = "0";
            }
            // If every query returned nothing, title stays empty and content keeps the bean's
            // text.
            if (list != null && list.size() > 0) {
                String chapter = list.get(0).getChapter();
                String tmpContent = "";
                // Rows are joined with no separator, in the order the query returned them.
                for (int i = 0; i < list.size(); i++) {
                    tmpContent += list.get(i).getContent();
                }
                content = tmpContent;
                // A to of 0 or less selects the title format without an end verse. For space "3",
                // from "16" and to "0", the format gets chapter, 3 and "16"; with to "18", the
                // other format is used and also gets "18".
                if (NumberUtils.String2Int(to) <= 0) {
                    title = String.format(getResources().getString(R.string.home_content_title1),chapter,NumberUtils.String2Int(space),from);
                } else {
                    title = String.format(getResources().getString(R.string.home_content_title),chapter,NumberUtils.String2Int(space),from,to);
                }
            }
        }

        binding.contentText.setText(content);

        // Any moodType outside 1 to 10 leaves this at 0, and setBackgroundResource(0) removes the
        // background.
        int backgroundDrawable = 0;
        if (1 == moodType) {
            backgroundDrawable = R.drawable.bg_mood_youqing;
        } else if (2 == moodType) {
            backgroundDrawable = R.drawable.bg_mood_kuangxi;
        } else if (3 == moodType) {
            backgroundDrawable = R.drawable.bg_mood_nu;
        } else if (4 == moodType) {
            backgroundDrawable = R.drawable.bg_mood_wuliao;
        } else if (5 == moodType) {
            backgroundDrawable = R.drawable.bg_mood_shensheng;
        } else if (6 == moodType) {
            backgroundDrawable = R.drawable.bg_mood_jianding;
        } else if (7 == moodType) {
            backgroundDrawable = R.drawable.bg_mood_kaixin;
        } else if (8 == moodType) {
            backgroundDrawable = R.drawable.bg_mood_nanguo;
        } else if (9 == moodType) {
            backgroundDrawable = R.drawable.bg_mood_ku;
        } else if (10 == moodType) {
            backgroundDrawable = R.drawable.bg_mood_love;
        }
        binding.backgroundLayout.setBackgroundResource(backgroundDrawable);
        binding.dateText.setText(Utils.getCurrentDate());
        binding.titleText.setText(title);

        binding.confirmButton.setOnClickListener(new OwnerClickListener(this));
    }

    public interface ConfirmListener {
    }
}
