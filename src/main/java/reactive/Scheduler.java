/*
 * Runs tasks through workers that subclasses create. Each schedule call makes a fresh worker and
 * wraps the task in a ScheduledRunnable, which disposes that worker once the task ends, so a
 * worker serves a single task.
 */
package reactive;

import disposables.Disposable;
import schedulers.NewThreadWorker;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public abstract class Scheduler {

  static {
    TimeUnit.MINUTES.toNanos(Long.getLong("rx2.scheduler.drift-tolerance", 15L));
  }

  public Disposable scheduleDirect(Runnable run) {
    return schedule(run, 0L, TimeUnit.NANOSECONDS);
  }

  public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
    // A new worker per call; nothing is shared between scheduled tasks.
    final Worker w = createWorker();

    Objects.requireNonNull(run, "run is null");

    ScheduledRunnable sr = new ScheduledRunnable(run, w);

    w.schedule(sr, delay, unit);

    // Disposing the returned handle disposes its worker.
    return sr;
  }

  public abstract Worker createWorker();

  public abstract static class Worker implements Disposable {

    public long now(TimeUnit unit) {
      // Wall-clock time converted down, for example 1500 ms asked in seconds gives 1.
      return unit.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
    }

    public Disposable schedule(Runnable action) {
      return schedule(action, 0, TimeUnit.NANOSECONDS);
    }

    public abstract Disposable schedule(Runnable action, long delayTime, TimeUnit unit);
  }

  public static final class ScheduledRunnable implements Disposable, Runnable {
    public final Runnable runnable;
    public final Worker worker;
    public Thread runner;

    public ScheduledRunnable(Runnable runnable, Worker worker) {
      this.runnable = runnable;
      this.worker = worker;
    }

    @Override
    public void dispose() {
      // 在工作线程自身上运行时直接关闭其线程池
      if (runner == Thread.currentThread() && worker instanceof NewThreadWorker) {
        NewThreadWorker newThreadWorker = (NewThreadWorker) worker;
        if (!newThreadWorker.disposed) {
          newThreadWorker.disposed = true;
          newThreadWorker.executor.shutdown();
        }
        return;
      }
      worker.dispose();
    }

    @Override
    public void run() {
      runner = Thread.currentThread();
      try {
        runnable.run();
      } finally {
        // Runs after the task even when it throws, releasing the worker.
        dispose();
        runner = null;
      }
    }
  }
}
