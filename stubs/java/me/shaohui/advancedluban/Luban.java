// Stand-in for AdvancedLuban (me.shaohui, not on Maven Central): scales an image down and re-encodes it as JPEG in the cache dir.
package me.shaohui.advancedluban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class Luban {
    private final File cacheDir;
    private final File source;
    private int gear = 3;

    private Luban(Context context, File source) {
        this.cacheDir = new File(context.getCacheDir(), "luban");
        this.source = source;
    }

    public static Luban compress(Context context, File file) {
        return new Luban(context, file);
    }

    /** Deletes the files of earlier compressions. */
    public Luban clearCache() {
        File[] old = cacheDir.listFiles();
        if (old != null) for (File f : old) f.delete();
        return this;
    }

    /** Gear 1 compresses hardest (longer side at most 1280 px, quality 60); others keep up to 1920 px at quality 80. */
    public Luban putGear(int gear) {
        this.gear = gear;
        return this;
    }

    /** Compresses on the calling thread and reports through the listener before returning. */
    public void launch(OnCompressListener listener) {
        listener.onStart();
        File out;
        try {
            out = compress();
        } catch (Exception e) {
            listener.onError(e);
            return;
        }
        listener.onSuccess(out);
    }

    private File compress() throws Exception {
        int maxSide = gear == 1 ? 1280 : 1920;
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getAbsolutePath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0)
            throw new IllegalArgumentException("not an image: " + source);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= maxSide)
            options.inSampleSize *= 2;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        if (bitmap == null) throw new IllegalArgumentException("cannot decode: " + source);
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longer > maxSide) {
            float scale = maxSide / (float) longer;
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
        }
        cacheDir.mkdirs();
        File out = new File(cacheDir, System.currentTimeMillis() + "_" + source.getName().replaceAll("\\.\\w+$", "") + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, gear == 1 ? 60 : 80, os);
        }
        return out;
    }
}
