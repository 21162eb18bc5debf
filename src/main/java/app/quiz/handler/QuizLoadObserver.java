/*
 * On success it ignores the emitted value, cancels the activity's progress timer if one exists,
 * and queues two main-thread runnables in order. The first gets the activity and 100; the second,
 * LoadCompleteRunnable, gets this observer and refreshOnSuccess.
 */
package app.quiz.handler;

import com.dradaza.bible.ui.quiz.QuizLoadDataActivity;
import com.dradaza.bible.utils.RxUtils.SimpleSingleObserver;
import com.dradaza.bible.utils.TaskService;

import peltarix.LoadCompleteRunnable;
import peltarix.TaskRunnable;

public class QuizLoadObserver extends SimpleSingleObserver<Object> {
    public final QuizLoadDataActivity activity;
    public final boolean refreshOnSuccess;

    public QuizLoadObserver(QuizLoadDataActivity activity, boolean refreshOnSuccess) {
        this.activity = activity;
        this.refreshOnSuccess = refreshOnSuccess;
    }

    @Override
    public void onSuccess(Object saved) {
        if (activity.loadTimer != null) {
            activity.loadTimer.cancel();
        }
        TaskService.getInstance().runInMainThread(new TaskRunnable(activity, 100));
        TaskService.getInstance().runInMainThread(new LoadCompleteRunnable(this, refreshOnSuccess));
    }
}
