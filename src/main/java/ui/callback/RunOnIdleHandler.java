/*
 * Runs the given Runnable the next time the message queue goes idle.
 */
package ui.callback;

import android.os.MessageQueue;

import com.dradaza.bible.ui.base.BaseActivity;

public final class RunOnIdleHandler implements MessageQueue.IdleHandler {
    public final Runnable runnable;

    public RunOnIdleHandler(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final boolean queueIdle() {
        Runnable runnable = this.runnable;
        int i = BaseActivity.NO_CODE;
        runnable.run();
        // Returning false tells the queue to drop this handler, so the runnable runs only once.
        return false;
    }
}
