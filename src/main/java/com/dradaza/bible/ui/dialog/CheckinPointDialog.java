/*
 * Supplies one of three content layouts to the `CommBaseDialog` frame, chosen by `dialogType`: 1
 * inflates the rule layout, 2 the conversion-confirm layout with its point fields filled, and 3
 * the not-enough layout with the current point count. Any other value returns null, so the base
 * dialog shows only its buttons.
 */
package com.dradaza.bible.ui.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import bible.offline.lite.kjvbible.R;

public class CheckinPointDialog extends CommBaseDialog{
    /**
     * Must be set before the dialog is shown, because `createContentView` reads it during the base
     * class's `onViewCreated`.
     */
    public int dialogType = 0;
    public void showCheckinPointDialog(@NonNull FragmentManager manager) {
        super.show(manager, "CheckinPointDialog");
    }

    @Override
    public View createContentView() {
        if(dialogType == 1){
            View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_checkin_point_rule_layout, null, false);
            return contentView;
        }
        if(dialogType == 2){
            View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_checkin_point_covert_confirm_layout, null, false);
            TextView typeView = contentView.findViewById(R.id.point_type);
            TextView pointView = contentView.findViewById(R.id.point_num);
            TextView deadlineView = contentView.findViewById(R.id.deadline);
            typeView.setText(null);
            pointView.setText(0+" "+getContext().getResources().getString(R.string.check_in_point));
            deadlineView.setText(null);
            return contentView;
        }

        if(dialogType == 3){
            View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_checkin_point_notenough_layout, null, false);
            TextView pointView = contentView.findViewById(R.id.point_num);
            pointView.setText(String.format(getContext().getResources().getString(R.string.check_in_point_current_points), 0+""));
            return contentView;
        }
        // Any other `dialogType` lands here, and the base class then adds no content view.
        return null;
    }
}
