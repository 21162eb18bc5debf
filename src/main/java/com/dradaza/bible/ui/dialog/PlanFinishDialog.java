/*
 * Shows a plan-completion message inside the shared base dialog and, when the dialog closes,
 * returns the reading screen to plain chapter reading. createContentView inflates the layout and
 * keeps its binding. onViewCreated fills in the optional description and picks text colours by
 * mode. onDismiss reaches the reading fragment through the listener, clears its plan state and
 * reloads the current chapter. finishDescription must be set before the view is created, or it
 * will not appear.
 */
package com.dradaza.bible.ui.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import bible.offline.lite.kjvbible.R;

import app.activityresult.MultiCallback;
import app.databinding.ItemStatBinding;

import com.dradaza.bible.ui.read.ReadFragment;
import com.dradaza.bible.utils.Utils;

import app.read.PlanFinishObserver;

import util.ColorUtils;

public class PlanFinishDialog extends CommBaseDialog {
    /**
     * Must be a MultiCallback whose target is a PlanFinishObserver, because onDismiss casts to
     * both types and any other object throws ClassCastException. When it is null, dismissing skips
     * the whole reset.
     */
    public PlanFinishListener listener;
    public ItemStatBinding finishBinding;
    /**
     * Read only once, in onViewCreated; a null or empty value leaves the layout's own text in
     * place.
     */
    public String finishDescription;

    @Nullable
    @Override
    public View createContentView() {
        finishBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_plan_finish_layout, null, false);
        return finishBinding.getRoot();
    }

    public void showDialog(@NonNull FragmentManager manager) {
        super.show(manager, "PlanFinishDialog");
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            PlanFinishObserver observer = (PlanFinishObserver) ((MultiCallback) listener).target;
            ReadFragment fragment = observer.fragment;
            // Plan index and chapters are reset before loadChapter, so the reload runs with no
            // plan state.
            fragment.planPartIndex = -1;
            fragment.planParts.clear();
            // The info layout may be absent, so only the hiding step is guarded; the plan reset
            // above and the reload below run either way.
            LinearLayout planLayout = observer.fragment.planInfoLayout;
            if (planLayout != null) {
                planLayout.setVisibility(View.GONE);
            }
            ReadFragment readFragment = observer.fragment;
            // Reloads the same chapter id and chapter space that the fragment already holds, with
            // an empty string as the third argument.
            readFragment.loadChapter(readFragment.chapterId, readFragment.chapterSpace, "");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!TextUtils.isEmpty(finishDescription)) {
            TextView tvDes = view.findViewById(R.id.finish_descr);
            tvDes.setText(finishDescription);
        }

        // Mode 1 uses the plain emphasis colours, and every other mode value uses the _dark
        // variants.
        if (Utils.getCurrentMode() == 1) {
            finishBinding.valueText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis));
            finishBinding.titleText.setTextColor(ColorUtils.getColor(R.color.color_medium_emphasis));
        } else {
            finishBinding.valueText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis_dark));
            finishBinding.titleText.setTextColor(ColorUtils.getColor(R.color.color_medium_emphasis_dark));
        }
    }

    public interface PlanFinishListener {
    }
}
