/*
 * Shows the current play queue in a bottom sheet that fills the screen. onActivityCreated makes
 * the dialog window transparent, full-screen and anchored to the bottom, and onStart stretches the
 * sheet container to full height. onViewCreated fills a vertical list from the PlayingList
 * singleton's playList, so the list shows the queue as it was when the view was built. On start, a
 * DeferredUiTask is posted to the root view. showIfNotAdded is the entry point that keeps the
 * dialog from being shown twice.
 */
package com.dradaza.bible.ui.voice;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import bible.offline.lite.kjvbible.R;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.dradaza.bible.views.recyclerview.DividerDecoration;

import app.databinding.ItemImageListBinding;

import app.voice.listeners.DeferredUiTask;
import app.voice.listeners.PlayingListDismissClickListener;

import app.ui.VoicePlayingListAdapter;

import app.playlist.PlayingList;

public class PlayingListDialog extends BottomSheetDialogFragment {

    public ItemImageListBinding binding;
    public VoicePlayingListAdapter adapter;

    /**
     * If the fragment is already added, the call returns without doing anything, so repeated taps
     * cannot show a second copy. Otherwise it shows under the fixed tag "PlayingListDialog".
     */
    public void showIfNotAdded(@NonNull FragmentManager manager) {
        if (isAdded()) {
            return;
        }
        super.show(manager, "PlayingListDialog");
    }

    @Override
    public int getTheme() {
        return R.style.full_dialog;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A colour of 0x00000000 has zero alpha, so the window behind the layout is fully
        // transparent and only the inflated layout's own background is drawn.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        WindowManager.LayoutParams wlp = getDialog().getWindow().getAttributes();
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        wlp.gravity = Gravity.BOTTOM;
        wlp.windowAnimations = R.style.pop_animation_bottom_up;
        getDialog().getWindow().setAttributes(wlp);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_voice_playing_list_layout, container, true);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog d = getDialog();
        if (d != null) {
            // design_bottom_sheet is the Material bottom sheet container. Setting its height to
            // MATCH_PARENT makes the sheet fill the window instead of wrapping its content.
            d.findViewById(R.id.design_bottom_sheet).getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        View view = getView();
        // Posting runs the task on the UI thread after the work already queued, which includes the
        // layout caused by the height change above.
        view.post(new DeferredUiTask(this, view));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.emptyText.setText(R.string.audio_player_playlist);
        binding.iconView.setOnClickListener(new PlayingListDismissClickListener(this));

        adapter = new VoicePlayingListAdapter(getContext());
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.addItemDecoration(new DividerDecoration(getContext(), getResources().getColor(R.color.color_ededed), 1));
        // The adapter is filled once, here, from the queue's contents at the moment the view is
        // created.
        adapter.addAll(PlayingList.getInstance().playList);

    }

    public static final int initialValue = 0;

}
