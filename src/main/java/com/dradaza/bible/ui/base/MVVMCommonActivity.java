/*
 * Base activity that pairs a data-binding layout with a view model whose class comes from the
 * subclass's second generic argument. createContentView inflates getLayoutId() into binding and
 * fetches the view model through the activity-scoped provider. onCreate then attaches a
 * TaggedObserver to firstEvent and a MultiCaseObserver to loading, so viewModel must already be
 * set by the time it runs.
 */
package com.dradaza.bible.ui.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradaza.bible.ui.MultiCaseObserver;
import com.google.gson.reflect.TypeToken;

import app.viewmodel.factory.AppViewModelProviders;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import ui.callback.TaggedObserver;

import viewmodel.ApplicationViewModel;

public abstract class MVVMCommonActivity<T extends ViewDataBinding, V extends ApplicationViewModel> extends CommonActivity {
    public T binding;

    public V viewModel;

    public static final int DEFAULT_CODE = 0;

    @Override
    public View createContentView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), getLayoutId(), null, false);
        // getViewModelClass either returns a class or throws, so a subclass without concrete
        // generic arguments fails here, during content creation.
        if (getViewModelClass() != null) {
            viewModel = AppViewModelProviders.forActivity(this).get(getViewModelClass());
        }
        return binding.getRoot();
    }

    /**
     * Fetches the view model lazily when it is needed before createContentView has run, using the
     * same provider and class resolution.
     */
    public V getViewModel() {
        if (viewModel == null) {
            if (getViewModelClass() != null) {
                viewModel = AppViewModelProviders.forActivity(this).get(getViewModelClass());
            }
        }
        return viewModel;
    }

    /**
     * Reads the type arguments of the direct superclass. For example, FooActivity extends
     * MVVMCommonActivity<FooBinding, FooViewModel> gives types[1] = FooViewModel, and its raw
     * class is returned.
     */
    private Class<V> getViewModelClass() {
        if (getClass().getGenericSuperclass() instanceof ParameterizedType) {
            Type[] types = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments();
            if (types.length >= 2) {
                Class<V> type = (Class<V>) TypeToken.get(types[1]).getRawType();
                return type;
            }
        }
        // Reached when the direct superclass is not parameterized, for example a class that
        // extends a subclass of this one, or when fewer than two arguments are present.
        throw new RuntimeException(getClass().getSimpleName() + " 必须设置泛型");
    }

    public abstract int getLayoutId();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // viewModel is dereferenced directly here, so it must have been assigned by
        // createContentView or getViewModel before this point.
        viewModel.firstEvent.observe(this, new TaggedObserver(this));
        viewModel.loading.observe(this, new MultiCaseObserver(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
