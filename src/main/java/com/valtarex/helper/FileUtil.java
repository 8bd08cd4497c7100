/*
 * For content, getFileName picks a name, then from copies the stream into the cache directory
 * under that name.
 */
package com.valtarex.helper;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns a Uri (a file, or content from a picker or crop screen) into a File that can be uploaded:
 * a file Uri is the file itself; content is copied into the cache under its own name.
 */
public class FileUtil {

    public static File from(Context context, Uri uri) throws IOException {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        // A file of the same name already in the cache is overwritten, so two picks with the same
        // display name share one file.
        File file = new File(context.getCacheDir(), getFileName(context, uri));
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            // openInputStream may return null, which is turned into an IOException.
            if (in == null) throw new IOException("Cannot read " + uri);
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        }
        return file;
    }

    private static String getFileName(Context context, Uri uri) {
        String name = null;
        // Asks the provider for DISPLAY_NAME only; the try closes the cursor.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) name = cursor.getString(0);
        } catch (RuntimeException e) {
            // the provider gives no name: the path's last part is used
        }
        if (name == null) name = uri.getLastPathSegment();
        // getName keeps only the last path part, so "a/b.jpg" gives "b.jpg". With no name at all,
        // a "file_" name with the current time in milliseconds is used.
        return name == null ? "file_" + System.currentTimeMillis() : new File(name).getName();
    }
}
