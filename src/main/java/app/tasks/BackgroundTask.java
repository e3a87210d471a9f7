/*
 * Runs one unit of work off the caller's thread. start wraps the caller's callback in an emitter
 * that reposts each result or error to resultScheduler, then queues doWork on workScheduler.
 * Either scheduler can be replaced before start.
 */
package app.tasks;

import java.util.concurrent.Executor;

import app.tasks.schedulers.TaskSchedulers;

/**
 * Runs its work on the work scheduler and hands the result or the error to the callback on the
 * result scheduler.
 */
public class BackgroundTask<T> {
    public final Work work;
    public Executor workScheduler = TaskSchedulers.worker();
    public Executor resultScheduler = TaskSchedulers.ui();

    /**
     * The work reports through the callback it is given, once, with onSuccess or onError.
     */
    public interface Work {
        void doWork(ResultCallback resultCallback);
    }

    public BackgroundTask(Work work) {
        this.work = work;
    }

    public void start(final ResultCallback callback) {
        final ResultCallback emitter = new ResultCallback() {
            @Override
            public void onSuccess(final Object result) {
                resultScheduler.execute(() -> callback.onSuccess(result));
            }

            @Override
            public void onError(final Throwable error) {
                resultScheduler.execute(() -> callback.onError(error));
            }
        };
        workScheduler.execute(() -> {
            try {
                work.doWork(emitter);
            } catch (Throwable t) {
                emitter.onError(t);
            }
        });
    }
}
