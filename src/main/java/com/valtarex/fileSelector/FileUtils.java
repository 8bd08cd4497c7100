/*
 * Copies a file byte for byte into a folder, creating the folder first when it is absent.
 */
package com.valtarex.fileSelector;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers of the file selector and the image export.
 */
public class FileUtils {

    /** Copies the file at sourcePath to destinationDir/destinationName, making the folder if needed. */
    public static void copyFile(String sourcePath, String destinationDir, String destinationName) throws IOException {
        File dir = new File(destinationDir);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + destinationDir);
        }
        // Both streams close even when a read or write throws, and an existing target file is
        // overwritten.
        try (InputStream in = new FileInputStream(sourcePath);
             OutputStream out = new FileOutputStream(new File(dir, destinationName))) {
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the source, which ends the loop; each pass writes only
            // the n bytes just read.
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        }
    }
}
