/*
 * Runs a primary and a fallback Request together under a caller-supplied lock, tracking each with
 * integer codes: 1 running, 2 paused, 3 cleared, 4 succeeded, 5 failed. begin starts the fallback
 * before the primary. Only the primary's success or failure is passed to the parent; fallback
 * results are only recorded. Once the primary succeeds, an unfinished fallback is cleared and can
 * no longer set an image. Status queries read the primary alone, and every permission check asks
 * the parent first.
 */
package app.request2;

import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;

import app.state.RequestStates;

public class FallbackRequestCoordinator
        implements RequestCoordinator, Request {
    public final Object requestLock;

    @Nullable
    public final RequestCoordinator parent;  // RequestCoordinator 包含的父coordinator
    /**
     * Both requests must be assigned before isAnyResourceSet, clear or begin run, because those
     * call each request without a null check.
     */
    public volatile Request primaryRequest;
    public volatile Request fallbackRequest;

    @GuardedBy("requestLock")
    public int primaryStatus = 3;
    @GuardedBy("requestLock")
    public int fallbackStatus = 3;
    @GuardedBy("requestLock")
    public boolean isStarting;

    public FallbackRequestCoordinator(Object requestLock, @Nullable RequestCoordinator parent) {
        this.requestLock = requestLock;
        this.parent = parent;
    }


    @Override
    public boolean isAnyResourceSet() {
        synchronized (requestLock) {
            return (fallbackRequest.isAnyResourceSet() || primaryRequest.isAnyResourceSet());
        }
    }

    /**
     * 成功回调
     */
    @Override
    public void onRequestSuccess(Request request) {
        synchronized (requestLock) {
            // A fallback success only updates its status; the parent is not told, so the fallback
            // alone never completes this coordinator.
            if (request.equals(fallbackRequest)) {
                // 后备请求的回调，直接返回
                fallbackStatus = 4;
                return;
            }

            primaryStatus = 4;  // primaryStatus=4 的请求成功

            if (parent != null) {
                parent.onRequestSuccess(this); // 告知上层coordinator，自己(primaryRequest)成功了
            }


            if (!RequestStates.isFinished(fallbackStatus)) {
                fallbackRequest.clear();
            }
        }
    }

    /**
     * 失败回调
     */
    @Override
    public void onRequestFailed(Request request) {
        synchronized (requestLock) {
            // Any request other than the primary is treated as the fallback. A failed fallback is
            // not reported upward, and a failed primary does not restart the fallback.
            if (!request.equals(primaryRequest)) {
                // 后备请求的回调，直接返回
                fallbackStatus = 5;
                return;
            }

            primaryStatus = 5;

            if (parent != null) {
                parent.onRequestFailed(this); // 告知上层coordinator，自己(primaryRequest)出错了
            }
        }
    }

    @Override
    public void clear() {
        synchronized (requestLock) {
            isStarting = false;
            primaryStatus = 3;
            fallbackStatus = 3;
            // Both statuses and isStarting are reset before the requests are cleared, so a
            // reentrant call on this thread already sees the cleared state.
            fallbackRequest.clear();
            primaryRequest.clear();
        }
    }

    @Override
    public boolean isEquivalentTo(Request o) {
        if (o instanceof FallbackRequestCoordinator) {
            FallbackRequestCoordinator other = (FallbackRequestCoordinator) o;
            // Compares both slots pairwise, treating two nulls as equal, and runs without taking
            // the lock.
            return (primaryRequest == null ? other.primaryRequest == null : primaryRequest.isEquivalentTo(other.primaryRequest))
                    && (fallbackRequest == null ? other.fallbackRequest == null : fallbackRequest.isEquivalentTo(other.fallbackRequest));
        }

        return false;
    }

    /**
     * 判断当前请求主请求还是fallback加其状态决定能否清除
     */
    @Override
    public boolean canNotifyCleared(Request request) {
        synchronized (requestLock) {
            // Only the primary notifies, and not while paused (status 2).
            return (parent == null || parent.canNotifyCleared(this))
                    && request.equals(primaryRequest) && primaryStatus != 2;
        }
    }

    /**
     * 判断当前请求是否可变更状态
     */
    @Override
    public boolean canNotifyStatusChanged(Request request) {
        synchronized (requestLock) {
            // Only the primary may report, and only while neither request has set a resource.
            // isAnyResourceSet takes the same lock again, which Java monitors allow on the same
            // thread.
            return (parent == null || parent.canNotifyStatusChanged(this))
                    && (request.equals(primaryRequest) && !isAnyResourceSet());
        }
    }

    /**
     * 判断当前请求是否可设置image
     */
    @Override
    public boolean canSetImage(Request request) {
        synchronized (requestLock) { // 获取锁
            // Example: the fallback asking while primaryStatus is 1 is allowed; once the primary
            // reaches 4 it is refused, while the primary is still allowed.
            return (parent == null || parent.canSetImage(this))
                    && (request.equals(primaryRequest) || primaryStatus != 4); // 主请求，或者主请求尚未成功（4 为成功）
        }
    }

    @Override
    public RequestCoordinator getRoot() {
        synchronized (requestLock) {
            // Walks up the parents to the topmost coordinator.
            return parent != null ? parent.getRoot() : this;
        }
    }

    @Override
    public boolean isComplete() {
        // Completion, clearing and running all read only the primary's status, so a successful
        // fallback leaves isComplete false.
        synchronized (requestLock) {
            return primaryStatus == 4;
        }
    }

    @Override
    public boolean isCleared() {
        synchronized (requestLock) {
            return primaryStatus == 3;
        }
    }

    @Override
    public boolean isRunning() {
        synchronized (requestLock) {
            return primaryStatus == 1;
        }
    }

    @Override
    public void begin() {
        synchronized (requestLock) {
            // isStarting is true only during this call. If the fallback's begin calls clear on
            // this thread, the flag drops to false and the primary is not started.
            isStarting = true;
            try {
                if (primaryStatus != 4 && fallbackStatus != 1) { // 主请求未成功且 fallback 未在运行时，启动 fallback 请求
                    fallbackStatus = 1;
                    fallbackRequest.begin();
                }

                if (isStarting && primaryStatus != 1) { // 主请求同样开始
                    primaryStatus = 1;
                    primaryRequest.begin();
                }
            } finally {
                isStarting = false;
            }

        }
    }

    @Override
    public void pause() {
        synchronized (requestLock) {
            // Only statuses that RequestStates does not report as finished are moved to paused, so
            // finished requests keep their status.
            if (!RequestStates.isFinished(fallbackStatus)) {
                fallbackStatus = 2;
                fallbackRequest.pause();
            }

            if (!RequestStates.isFinished(primaryStatus)) {
                primaryStatus = 2;
                primaryRequest.pause();
            }

        }
    }


}
