package com.bumptech.glide.manager;

import android.content.Context;

import com.bumptech.glide.RequestManager;

/** Stand-in for Glide's RequestManagerRetriever (not served here): gives a request manager for a context. */
public class RequestManagerRetriever {
    public RequestManager get(Context context) {
        // New every call; Glide caches them.
        return new RequestManager(context);
    }
}
