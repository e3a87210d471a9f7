package com.huawei.hmf.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Stand-in for HMS's Task: runs its work on a background thread and tells the listeners the
 * outcome on the main thread. Listeners are added and called on the main thread; one added after
 * completion is called at once.
 */
public final class Task<T> {
    private final List<OnSuccessListener<T>> successListeners = new ArrayList<>();
    private final List<OnFailureListener> failureListeners = new ArrayList<>();
    private boolean complete;
    private T result;
    private Exception exception;

    /**
     * HMS's Task cannot be built from a Callable; here the constructor itself runs the work on a
     * new thread.
     */
    public Task(Callable<T> work) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                T value = work.call();
                main.post(() -> finish(value, null));
            } catch (Exception e) {
                main.post(() -> finish(null, e));
            }
        }).start();
    }

    public Task<T> addOnSuccessListener(OnSuccessListener<T> listener) {
        if (!complete) {
            successListeners.add(listener);
        } else if (exception == null) {
            listener.onSuccess(result);
        }
        return this;
    }

    public Task<T> addOnFailureListener(OnFailureListener listener) {
        if (!complete) {
            failureListeners.add(listener);
        } else if (exception != null) {
            listener.onFailure(exception);
        }
        return this;
    }

    private void finish(T value, Exception e) {
        complete = true;
        result = value;
        exception = e;
        if (e == null) {
            for (OnSuccessListener<T> listener : successListeners) {
                listener.onSuccess(value);
            }
        } else {
            for (OnFailureListener listener : failureListeners) {
                listener.onFailure(e);
            }
        }
    }
}
