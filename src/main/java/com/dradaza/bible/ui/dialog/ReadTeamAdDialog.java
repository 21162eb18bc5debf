/*
 * Shows a full-screen, white-backed dialog whose close image starts hidden while a background
 * countdown runs. onViewCreated starts a worker that sets countdownSeconds to 6. Once per second
 * it decrements the count and posts a UI task to the main thread. At 4 it also posts a show task,
 * and when the count falls below 1 or the fragment loses its activity it posts a hide task. A
 * scroll-view touch or a click clears canAutoClose, and on dismiss any attached listener is
 * unwrapped as an OwnerListener.
 */
package com.dradaza.bible.ui.dialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Process;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.core.state.OwnerListener;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.ui.team.InviteJoinTeamActivity;
import com.dradaza.bible.utils.TaskService;

import app.databinding.ScrollContentBaseBinding;

import java.util.Objects;

import app.share.ReadTeamAdCloseListener;
import app.share.ReadTeamCountdownTask;
import app.share.ReadTeamAdShowTask;
import app.share.ReadTeamCountdownUpdater;
import app.share.ReadTeamAdHideTask;

public class ReadTeamAdDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Assigned in onCreateView, so it is null until then; onViewCreated relies on it right
     * afterwards.
     */
    public ScrollContentBaseBinding binding;
    /**
     * Starts true and is only ever set to false, never back, by a scroll-view touch or a click
     * handled in onClick.
     */
    public boolean canAutoClose = true;
    public ReadTeamAdListener listener;
    /**
     * Seconds left on the countdown; the worker resets it to 6 on each onViewCreated and
     * decrements it once per loop pass.
     */
    public int countdownSeconds = 6;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs once the dialog has been created; paints the window white and stretches it to match
        // the parent in both directions.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.color_white)));
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public int getTheme() {
        // DialogFragment uses this style resource when it builds the dialog.
        return R.style.full_dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToParent true into the container the fragment manager supplies.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_read_team_ad_layout, container, true);
        // Routes content clicks to onClick, which always clears canAutoClose.
        binding.contentText.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.binding.imageView.setOnClickListener(new ReadTeamAdCloseListener(this));
        this.binding.titleText.setVisibility(View.VISIBLE);
        // The close image starts invisible while the title shows; the countdown tasks posted below
        // receive this dialog.
        this.binding.imageView.setVisibility(View.INVISIBLE);
        TaskService.getInstance().doBackTask(new Runnable() {
            @Override
            public void run() {
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                countdownSeconds = 6;
                // Posts the first UI update at 6, before any sleep.
                TaskService.getInstance().runInMainThread(new ReadTeamCountdownTask(ReadTeamAdDialog.this));
                while (true) {
                    int i = countdownSeconds;
                    // Ends at 0 or when the fragment is detached: starting from 6, six
                    // sleep-then-decrement passes reach 0, about six seconds.
                    if (i < 1 || getActivity() == null) {
                        break;
                    }
                    try {
                        Thread.sleep(1000L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    countdownSeconds--;
                    // Reached on the second pass: 6 becomes 5, then 5 becomes 4.
                    if (countdownSeconds == 4) {
                        TaskService.getInstance().runInMainThread(new ReadTeamAdShowTask(ReadTeamAdDialog.this));
                    }
                    // Posted after every decrement, including the last one down to 0.
                    TaskService.getInstance().runInMainThread(new ReadTeamCountdownUpdater((ReadTeamAdDialog.this)));
                }
                // Posted whether the loop ended at 0 or because the activity went away.
                TaskService.getInstance().runInMainThread(new ReadTeamAdHideTask(ReadTeamAdDialog.this));
            }
        });
        binding.scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets the scroll view still handle the event, so scrolling keeps
                // working and the touch only cancels auto-close.
                canAutoClose = false;
                return false;
            }
        });
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (this.listener != null) {
            // The listener must be an OwnerListener whose owner field holds a RemoveAdDialog. Any other
            // implementation throws ClassCastException on dismiss.
            Objects.requireNonNull((RemoveAdDialog) ((OwnerListener) this.listener).owner);
        }
    }

    public interface ReadTeamAdListener {

    }

    @Override
    public void onClick(View v) {
        this.canAutoClose = false;
        // Only the goto_btn id opens InviteJoinTeamActivity; any other click just clears
        // canAutoClose.
        if (v.getId() == R.id.goto_btn) {
            ReadTeamAdDialog.this.startActivity(new Intent(ReadTeamAdDialog.this.getContext(), InviteJoinTeamActivity.class));
        }
    }
}
