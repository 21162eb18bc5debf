/*
 * Base fragment that fills the CommonFragment frame with a data-binding body and a fragment-scoped
 * view model. The subclass supplies the layout id and the view-model class explicitly.
 * createBodyView inflates the layout into binding4 and fetches the view model. onViewCreated then
 * observes firstEvent and loading, which relies on createBodyView having set viewModel first.
 */
package com.dradaza.bible.ui.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradaza.bible.ui.MultiCaseObserver;

import app.viewmodel.factory.AppViewModelProviders;

import viewmodel.ApplicationViewModel;

import ui.callback.TaggedObserver;

public abstract class MVVMCommonFragment<T extends ViewDataBinding, V extends ApplicationViewModel> extends CommonFragment {
    public T binding4;

    public V viewModel;

    public static final int DEFAULT_CODE = 0;

    @Override
    public View createBodyView() {
        binding4 = DataBindingUtil.inflate(getLayoutInflater(), getLayoutId(), null, false);
        // The provider is scoped to this fragment, so the view model is tied to the fragment
        // rather than to its host activity.
        viewModel = AppViewModelProviders.forFragment(this).get(getViewModelClass());
        return binding4.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The lifecycle owner is the view lifecycle, so the pair of observers registered here is
        // removed when the view is destroyed.
        viewModel.firstEvent.observe(getViewLifecycleOwner(), new TaggedObserver(this));
        viewModel.loading.observe(getViewLifecycleOwner(), new MultiCaseObserver(this));
    }

    /**
     * Creates the view model on first access when this is called before createBodyView.
     */
    public V getViewModel() {
        if (viewModel == null) {
            viewModel = AppViewModelProviders.forFragment(this).get(getViewModelClass());
        }
        return viewModel;
    }

    public abstract int getLayoutId();

    public abstract Class<V> getViewModelClass();
}
