package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.RequestManagerRetriever;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Stand-in for Glide (not served here): one shared instance holding the background executor that loads and decodes. */
public class Glide {
    private static Glide glide;

    /** Two daemon threads, so pending loads never keep the process alive. */
    final ExecutorService executor = Executors.newFixedThreadPool(2, runnable -> {
        Thread thread = new Thread(runnable, "glide-load");
        thread.setDaemon(true);
        return thread;
    });
    private final RequestManagerRetriever requestManagerRetriever = new RequestManagerRetriever();

    public static synchronized Glide get(Context context) {
        if (glide == null) {
            // Ignores context, so null passes; Glide reads the application context and fails on
            // null.
            glide = new Glide();
        }
        return glide;
    }

    public static RequestManager with(Context context) {
        return get(context).getRequestManagerRetriever().get(context);
    }

    public RequestManagerRetriever getRequestManagerRetriever() {
        return requestManagerRetriever;
    }
}
