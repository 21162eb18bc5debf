// Stand-in for Play Core's Task (not served by any registry here): the stand-in's tasks all succeed
// at once; each listener is called on the main looper.
package com.google.android.play.core.tasks;

import android.os.Handler;
import android.os.Looper;

public final class Task<ResultT> {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final ResultT result;

    public Task(ResultT result) {
        this.result = result;
    }

    public boolean isSuccessful() {
        return true;
    }

    public ResultT getResult() {
        return result;
    }

    public Task<ResultT> addOnSuccessListener(OnSuccessListener<? super ResultT> listener) {
        main.post(() -> listener.onSuccess(result));
        return this;
    }

    /** A stand-in task never fails, so the listener is never called. */
    public Task<ResultT> addOnFailureListener(OnFailureListener listener) {
        return this;
    }

    public Task<ResultT> addOnCompleteListener(OnCompleteListener<ResultT> listener) {
        main.post(() -> listener.onComplete(this));
        return this;
    }
}
