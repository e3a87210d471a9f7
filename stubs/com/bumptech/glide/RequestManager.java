package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;

/** Stand-in for Glide's RequestManager (not served here): starts requests against its context. */
public class RequestManager {
    private final Context context;

    public RequestManager(Context context) {
        this.context = context;
    }

    public RequestBuilder<Bitmap> asBitmap() {
        // Unlike Glide's, requests here follow no lifecycle.
        return new RequestBuilder<>(context);
    }
}
