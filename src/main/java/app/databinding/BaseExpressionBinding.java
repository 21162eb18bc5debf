/*
 * Base binding that keeps the mood grid and its title out of the twelve views given to its
 * constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the "How are you?" dialog: its title and the grid of mood icons (moodGrid).
 */
public abstract class BaseExpressionBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.GridLayout moodGrid;
    @NonNull
    public final android.widget.TextView titleText;


    /**
     * The ten expression image views arrive sorted as text (expression1, expression10, expression2
     * through expression9) and none of them is stored, so this binding exposes the icons only
     * through moodGrid.
     */
    public BaseExpressionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView expression1, android.widget.ImageView expression10
        , android.widget.ImageView expression2, android.widget.ImageView expression3
        , android.widget.ImageView expression4, android.widget.ImageView expression5
        , android.widget.ImageView expression6, android.widget.ImageView expression7
        , android.widget.ImageView expression8, android.widget.ImageView expression9
        , android.widget.GridLayout moodGrid, android.widget.TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.moodGrid = moodGrid;
        this.titleText = titleText;
    }

}
