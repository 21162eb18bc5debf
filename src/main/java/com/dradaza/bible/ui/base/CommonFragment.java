/*
 * Builds a fragment's content as a shared frame with an optional toolbar, into which the
 * subclass's body view is inserted. createContentView inflates the frame, shows or hides the
 * toolbar according to hasToolbar(), and adds the view from createBodyView() at full width. When a
 * toolbar is shown and the fragment is not full screen, both containers are pushed down by the
 * title height.
 */
package com.dradaza.bible.ui.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import bible.offline.lite.kjvbible.R;

import app.databinding.ImageContainerBinding;

public abstract class CommonFragment extends BaseFragment {
    public ImageContainerBinding binding;

    @Override
    public View createContentView(LayoutInflater inflater) {
        binding = DataBindingUtil.inflate(getLayoutInflater(),
            R.layout.base_common_layout, null, false);
        if (!hasToolbar()) {
            binding.toolbar.getRoot().setVisibility(View.GONE);
        } else {
            binding.toolbar.getRoot().setVisibility(View.VISIBLE);
            // The toolbar stays visible, but its back button is always hidden in fragments.
            binding.toolbar.backBtn.setVisibility(View.GONE);
        }
        View view = createBodyView();
        binding.frame.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Padding is applied only in this one case, so a full-screen fragment draws its body under
        // the toolbar and a toolbar-less fragment starts at the top.
        if (!isFullScreen() && hasToolbar()) {
            binding.frame.setPadding(0, (int) getResources().getDimension(R.dimen.title_layout_height), 0, 0);
            binding.frameContainer.setPadding(0, (int) getResources().getDimension(R.dimen.title_layout_height), 0, 0);
        }
        return binding.getRoot();
    }

    public abstract View createBodyView();

    public abstract boolean isFullScreen();

    public abstract boolean hasToolbar();
}
