package com.tds.common.widgets.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Stand-in for the common UI library's image loader: shows the placeholder, reads the image at
 * the URL (http, https or file) off the main thread and sets it on the main thread. A failed
 * read keeps the placeholder.
 */
public class TdsImage {
    private String url;
    private int placeholderResId;

    public static TdsImage get(Context context) {
        return new TdsImage();
    }

    public TdsImage load(String url) {
        this.url = url;
        return this;
    }

    public TdsImage placeholder(int resId) {
        this.placeholderResId = resId;
        return this;
    }

    public void into(final ImageView view) {
        view.setImageResource(placeholderResId);
        final String source = url;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap;
                try (InputStream in = new URL(source).openStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (IOException e) {
                    return;
                }
                if (bitmap != null) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            view.setImageBitmap(bitmap);
                        }
                    });
                }
            }
        }).start();
    }
}
