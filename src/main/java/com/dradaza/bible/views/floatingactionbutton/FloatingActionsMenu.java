package com.dradaza.bible.views.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * A column of action buttons (its children) over a button of its own that shows (expands) or
 * hides (collapses) them, telling its listener.
 */
public class FloatingActionsMenu extends LinearLayout {

    private final FloatingActionButton toggleButton;
    private boolean expanded;
    private OnFloatingActionsMenuUpdateListener listener;

    public FloatingActionsMenu(Context context) {
        this(context, null);
    }

    public FloatingActionsMenu(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        toggleButton = new FloatingActionButton(context);
        toggleButton.setImageResource(android.R.drawable.ic_input_add);
        toggleButton.setOnClickListener(v -> {
            if (expanded) {
                collapse();
            } else {
                expand();
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addView(toggleButton);
        updateButton();
    }

    public void expand() {
        expanded = true;
        updateButton();
        if (listener != null) {
            listener.onMenuExpanded();
        }
    }

    public void collapse() {
        expanded = false;
        updateButton();
        if (listener != null) {
            listener.onMenuCollapsed();
        }
    }

    /**
     * Shows the action buttons when expanded and hides them when collapsed; the toggle turns.
     */
    public void updateButton() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != toggleButton) {
                child.setVisibility(expanded ? VISIBLE : GONE);
            }
        }
        toggleButton.setRotation(expanded ? 45f : 0f);
    }

    public void setOnFloatingActionsMenuUpdateListener(OnFloatingActionsMenuUpdateListener listener) {
        this.listener = listener;
    }

    public interface OnFloatingActionsMenuUpdateListener {

        void onMenuExpanded();

        void onMenuCollapsed();
    }
}
