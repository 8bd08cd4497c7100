/*
 * Loads a bitmap for a URL or file path and puts it into an ImageView. DisplayImage records which
 * URL each view last asked for and serves a memory hit at once. Otherwise it calls getBitmap,
 * either on the calling thread (Sync) or on a shared pool, and posts the result back to the main
 * thread. getBitmap downloads http(s) images into a cache folder once, decodes them at a reduced
 * size and stores the bitmap in an LRU cache shared by all loaders. Failures give null and leave
 * the view unchanged.
 */
package com.valtarex.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shows images from the server (or a local path) in ImageViews. Downloads are kept in a cache
 * folder and decoded bitmaps in memory; a picture is scaled down so neither side is much above
 * REQUIRED_SIZE pixels. With Sync the image is loaded at once on the calling thread, otherwise in
 * the background, and a view recycled for another address meanwhile is left alone.
 */
public class ImageLoader {
    /**
     * Static, so every loader shares it and clearCache empties it for all of them. sizeOf counts
     * bitmap bytes, which makes the limit 8 MiB of pixel data.
     */
    private static final LruCache<String, Bitmap> memoryCache = new LruCache<String, Bitmap>(8 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };
    /**
     * At most four background loads run at once across all loaders; further ones wait in the
     * queue.
     */
    private static final ExecutorService executor = Executors.newFixedThreadPool(4);

    /**
     * Part of the cache key, so the same URL decoded at different sizes is cached separately.
     */
    public int REQUIRED_SIZE = 70;
    /**
     * When true, the download and decoding in getBitmap run on whatever thread calls DisplayImage.
     */
    public boolean Sync;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Holds the latest URL requested for each view; weak keys let views that are gone be
     * collected.
     */
    private final Map<ImageView, String> imageViews = Collections.synchronizedMap(new WeakHashMap<>());

    /** Keeps the context only: screens build their loader before the activity has its base context. */
    public ImageLoader(Context context) {
        this.context = context;
    }

    private File cacheDir() {
        File dir = new File(context.getCacheDir(), "images");
        dir.mkdirs();
        return dir;
    }

    public void DisplayImage(final String url, final ImageView imageView) {
        // Recorded before anything else, so a slower load started earlier for this view finds a
        // different URL and does not overwrite the view.
        imageViews.put(imageView, url);
        Bitmap cached = memoryCache.get(key(url));
        if (cached != null) {
            imageView.setImageBitmap(cached);
            return;
        }
        if (Sync) {
            Bitmap bitmap = getBitmap(url);
            if (bitmap != null) imageView.setImageBitmap(bitmap);
            return;
        }
        executor.submit(() -> {
            final Bitmap bitmap = getBitmap(url);
            handler.post(() -> {
                // Drops the result if the view has since been asked to show another URL.
                if (bitmap != null && url.equals(imageViews.get(imageView))) imageView.setImageBitmap(bitmap);
            });
        });
    }

    public void clearCache() {
        memoryCache.evictAll();
        File[] files = cacheDir().listFiles();
        if (files != null) {
            // Also deletes leftover .part files from interrupted downloads.
            for (File f : files) f.delete();
        }
    }

    private String key(String url) {
        return url + "#" + REQUIRED_SIZE;
    }

    private Bitmap getBitmap(String url) {
        try {
            File file;
            if (url.startsWith("http://") || url.startsWith("https://")) {
                // A file already present for this URL is decoded without downloading it again.
                file = new File(cacheDir(), String.valueOf(url.hashCode()));
                if (!file.exists()) download(url, file);
            } else {
                file = new File(url.startsWith("file://") ? url.substring(7) : url);
            }
            Bitmap bitmap = decodeFile(file);
            if (bitmap != null) memoryCache.put(key(url), bitmap);
            return bitmap;
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    private static void download(String url, File file) throws IOException {
        // Only spaces are escaped in the URL; connecting and each read give up after 30 seconds.
        HttpURLConnection conn = (HttpURLConnection) new URL(url.replace(" ", "%20")).openConnection();
        conn.setConnectTimeout(30000);
        conn.setReadTimeout(30000);
        conn.setInstanceFollowRedirects(true);
        // Bytes go to a .part file first and are renamed only after a complete copy, so the cache
        // never holds a half-written image under the final name.
        File part = new File(file.getPath() + ".part");
        try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(part)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        } finally {
            conn.disconnect();
        }
        // A failed rename surfaces as IOException, which getBitmap turns into null.
        if (!part.renameTo(file)) throw new IOException("Cannot keep " + file);
    }

    /** Decodes the file at the largest power-of-two reduction that keeps both sides at least REQUIRED_SIZE. */
    private Bitmap decodeFile(File file) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // Reads only the dimensions. For an unreadable file they are -1, so the loop below never
        // runs and the full decode returns null.
        BitmapFactory.decodeFile(file.getPath(), bounds);
        int width = bounds.outWidth, height = bounds.outHeight, scale = 1;
        // With REQUIRED_SIZE 70, a 1000×800 image halves to 500×400, 250×200 and 125×100. Halving
        // once more would give 62×50, which is below 70, so inSampleSize is 8 and the bitmap is
        // 125×100.
        while (width / 2 >= REQUIRED_SIZE && height / 2 >= REQUIRED_SIZE) {
            width /= 2;
            height /= 2;
            scale *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = scale;
        return BitmapFactory.decodeFile(file.getPath(), options);
    }
}
