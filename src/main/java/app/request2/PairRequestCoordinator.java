/*
 * Runs a primary Request first and starts a secondary only after the primary fails, using integer
 * status codes under a caller-supplied lock. A success from either request is passed to the
 * parent, but a failure reaches the parent only from the secondary, so a primary failure alone
 * never fails this coordinator. Permission checks accept the primary always and the secondary only
 * after the primary has failed. The coordinator counts as running or complete when either request
 * is.
 */
package app.request2;

import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;

public final class PairRequestCoordinator
        implements RequestCoordinator, Request {
    public final Object requestLock;

    @Nullable
    public final RequestCoordinator parent;
    /**
     * Both requests must be set before the methods that call them run; isEquivalentTo also
     * dereferences both without a null check.
     */
    public volatile Request primaryRequest;

    public volatile Request secondaryRequest;

    @GuardedBy("requestLock")
    public int primaryStatus;

    @GuardedBy("requestLock")
    public int secondaryStatus;

    public PairRequestCoordinator(Object requestLock, @Nullable RequestCoordinator parent) {
        // Both slots start as cleared (3), so isCleared is true until begin runs.
        primaryStatus = 3;
        secondaryStatus = 3;
        this.requestLock = requestLock;
        this.parent = parent;
    }

    @Override
    public boolean isAnyResourceSet() {
        synchronized (requestLock) {
            return primaryRequest.isAnyResourceSet() || secondaryRequest.isAnyResourceSet();
        }
    }

    @Override
    public void onRequestSuccess(Request request) {
        synchronized (requestLock) {
            // A request that matches neither slot still notifies the parent, without changing any
            // status.
            if (request.equals(primaryRequest)) {
                primaryStatus = 4;
            } else if (request.equals(secondaryRequest)) {
                secondaryStatus = 4;
            }
            if (parent != null) {
                parent.onRequestSuccess(this);
            }
        }
    }

    @Override
    public void onRequestFailed(Request request) {
        synchronized (requestLock) {
            // Example: the primary fails, so primaryStatus becomes 5 and the secondary moves to 1
            // and begins. If the secondary then fails, it becomes 5 and the failure is reported to
            // the parent.
            if (request.equals(secondaryRequest)) {
                secondaryStatus = 5;
                if (parent != null)
                    parent.onRequestFailed(this);

            } else {
                // Any request not equal to the secondary is treated as the primary; a secondary
                // that is already running is not started again.
                primaryStatus = 5;
                if (secondaryStatus != 1) {
                    secondaryStatus = 1;
                    secondaryRequest.begin();
                }
            }
        }
    }

    @Override
    public void clear() {
        synchronized (requestLock) {
            primaryStatus = 3;
            primaryRequest.clear();
            // The primary is always cleared; the secondary only if it has left the cleared state,
            // so a secondary that never ran is not touched.
            if (secondaryStatus != 3) {
                secondaryStatus = 3;
                secondaryRequest.clear();
            }
        }
    }

    @Override
    public boolean isEquivalentTo(Request request) {
        if (!(request instanceof PairRequestCoordinator)) {
            return false;
        } else {
            PairRequestCoordinator other = (PairRequestCoordinator) request;
            return primaryRequest.isEquivalentTo(other.primaryRequest) && secondaryRequest.isEquivalentTo(other.secondaryRequest);
        }
    }

    @Override
    public boolean canNotifyCleared(Request request) {
        synchronized (requestLock) {
            return (parent == null || parent.canNotifyCleared(this)) && isValidRequest(request);
        }
    }

    @Override
    public boolean canNotifyStatusChanged(Request request) {
        synchronized (requestLock) {
            return (parent == null || parent.canNotifyStatusChanged(this)) && isValidRequest(request);
        }
    }

    @Override
    public boolean canSetImage(Request request) {
        synchronized (requestLock) {
            return (parent == null || parent.canSetImage(this)) && isValidRequest(request);
        }
    }

    @Override
    public RequestCoordinator getRoot() {
        synchronized (requestLock) {
            return parent != null ? parent.getRoot() : this;
        }
    }

    @Override
    public boolean isCleared() {
        synchronized (requestLock) {
            return primaryStatus == 3 && secondaryStatus == 3;
        }
    }

    @Override
    public void begin() {
        synchronized (requestLock) {
            // Only the primary starts here; the secondary waits for onRequestFailed.
            if (primaryStatus != 1) {
                primaryStatus = 1;
                primaryRequest.begin();
            }
        }
    }

    @Override
    public boolean isRunning() {
        synchronized (requestLock) {
            return primaryStatus == 1 || secondaryStatus == 1;
        }
    }

    @Override
    public boolean isComplete() {
        synchronized (requestLock) {
            return primaryStatus == 4 || secondaryStatus == 4;
        }
    }

    @GuardedBy("requestLock")
    public final boolean isValidRequest(Request request) {
        // && binds tighter than ||, so a valid request is the primary, or the secondary once the
        // primary has status 5.
        return request.equals(primaryRequest) || primaryStatus == 5 && request.equals(secondaryRequest);
    }

    @Override
    public void pause() {
        synchronized (requestLock) {
            // Only running requests move to paused; finished or cleared ones keep their status.
            if (primaryStatus == 1) {
                primaryStatus = 2;
                primaryRequest.pause();
            }
            if (secondaryStatus == 1) {
                secondaryStatus = 2;
                secondaryRequest.pause();
            }
        }
    }


}
