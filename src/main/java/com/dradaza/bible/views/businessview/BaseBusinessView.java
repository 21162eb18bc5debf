package com.dradaza.bible.views.businessview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * A view made of one data-bound layout (getContentLayoutId), inflated into it; its binding is
 * mContentViewBinding.
 */
public abstract class BaseBusinessView<B extends ViewDataBinding> extends FrameLayout {

    protected B mContentViewBinding;

    public BaseBusinessView(@NonNull Context context) {
        this(context, null);
    }

    public BaseBusinessView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseBusinessView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContentViewBinding = DataBindingUtil.inflate(LayoutInflater.from(context), getContentLayoutId(), this, true);
    }

    @LayoutRes
    public abstract int getContentLayoutId();
}
