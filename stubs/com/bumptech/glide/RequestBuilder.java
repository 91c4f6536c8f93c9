// Stand-in for Glide's RequestBuilder (outside library): fetches with OkHttp off the main thread,
// decodes, and sets the image on the main thread; a failure leaves the placeholder.
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RequestBuilder {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final ExecutorService LOADER = Executors.newFixedThreadPool(2);
    private final String url;
    private Drawable placeholder;

    RequestBuilder(String url) {
        this.url = url;
    }

    /** placeholder. */
    public RequestBuilder Q(Drawable placeholder) {
        this.placeholder = placeholder;
        return this;
    }

    /** into. */
    public void p0(ImageView view) {
        into(view);
    }

    public void into(ImageView view) {
        if (placeholder != null) {
            view.setImageDrawable(placeholder);
        }
        view.setTag(url);
        Handler main = new Handler(Looper.getMainLooper());
        LOADER.execute(() -> {
            try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
                Bitmap bitmap = response.isSuccessful() ? BitmapFactory.decodeStream(response.body().byteStream()) : null;
                if (bitmap != null) {
                    // A recycled row may have asked for another image since.
                    main.post(() -> {
                        if (url.equals(view.getTag())) {
                            view.setImageBitmap(bitmap);
                        }
                    });
                }
            } catch (IOException | RuntimeException e) {
                Log.w("Glide", "Load failed for " + url, e);
            }
        });
    }
}
