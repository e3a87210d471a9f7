/*
 * BackgroundTask calls it on its result scheduler.
 */
package app.tasks;

/**
 * Receives the outcome of a BackgroundTask: the result of its work, or the error it threw.
 */
public abstract class ResultCallback {
    public abstract void onSuccess(Object result);

    public abstract void onError(Throwable error);
}
