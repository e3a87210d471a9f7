/*
 * The two executors of BackgroundTask: one shared pool of daemon "task-worker" threads that are
 * made as needed and reused when idle, and a main-thread executor.
 */
package app.tasks.schedulers;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The two schedulers of BackgroundTask: a pool of background threads, and the main thread.
 */
public final class TaskSchedulers {
    private static final ExecutorService WORKER = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "task-worker");
        // Daemon threads do not keep the JVM from exiting.
        thread.setDaemon(true);
        return thread;
    });

    public static Executor worker() {
        return WORKER;
    }

    public static Executor ui() {
        // Each call makes a new Handler on the main looper; execute posts the runnable to run
        // later on the main thread.
        Handler handler = new Handler(Looper.getMainLooper());
        return handler::post;
    }
}
