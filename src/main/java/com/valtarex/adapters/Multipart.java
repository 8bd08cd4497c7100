/*
 * Opens the POST connection in the constructor and takes its output stream at once, so each add
 * call writes its part straight into the request body, in call order. finish must be called last:
 * it writes the closing boundary, closes the stream, checks the status and reads the whole reply
 * as UTF-8 text. All parts share one boundary fixed per instance, and after finish the stream is
 * closed, so each instance sends a single request.
 */
package com.valtarex.adapters;

import android.content.Context;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * A multipart/form-data POST to the server: form fields and files are written as they are added,
 * finish() closes the body and returns the reply text. The ApiKey header authorises the call.
 */
public class Multipart {
    /**
     * Multipart headers and part separators are terminated with CR LF.
     */
    private static final String LINE = "\r\n";
    /**
     * The boundary comes from the clock, in milliseconds, when the instance is created, and is
     * used unchanged for every part of this request.
     */
    private final String boundary = "----Boundary" + System.currentTimeMillis();
    private final HttpURLConnection connection;
    private final OutputStream out;

    public Multipart(String requestUrl, String apiKey) throws IOException {
        connection = (HttpURLConnection) new URL(requestUrl).openConnection();
        connection.setUseCaches(false);
        connection.setDoOutput(true);
        connection.setDoInput(true);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        connection.setRequestProperty("ApiKey", apiKey);
        // Taking the output stream here connects, so all request properties must already be set
        // above.
        out = connection.getOutputStream();
    }

    public void addFormField(String name, String value) throws IOException {
        // Each text field is written as a boundary line, a header naming the field, a text/plain
        // UTF-8 header, a blank line, the value and a line end.
        write("--" + boundary + LINE + "Content-Disposition: form-data; name=\"" + name + "\"" + LINE
                + "Content-Type: text/plain; charset=UTF-8" + LINE + LINE + value + LINE);
    }

    public void addFilePart(String fieldName, File uploadFile) throws IOException {
        // try-with-resources closes the file even when writing the part fails.
        try (InputStream in = new FileInputStream(uploadFile)) {
            addStream(fieldName, uploadFile.getName(), in);
        }
    }

    /** Reads the file's content through the content resolver (uri), naming the part after file. */
    public void addFilePartFromMemory(String fieldName, File file, Context context, Uri uri) throws IOException {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            // The content resolver can return null instead of a stream; turning that into an
            // IOException gives callers a single failure type.
            if (in == null) throw new IOException("cannot open " + uri);
            addStream(fieldName, file.getName(), in);
        }
    }

    private void addStream(String fieldName, String fileName, InputStream in) throws IOException {
        // The type is guessed from the file name's extension; for example, "photo.jpg" gives
        // image/jpeg. An unknown extension yields null and falls back to application/octet-stream.
        String type = HttpURLConnection.guessContentTypeFromName(fileName);
        write("--" + boundary + LINE + "Content-Disposition: form-data; name=\"" + fieldName + "\"; filename=\"" + fileName + "\"" + LINE
                + "Content-Type: " + (type == null ? "application/octet-stream" : type) + LINE + LINE);
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
        write(LINE);
    }

    /** Ends the body and returns the reply; a status other than 2xx throws IOException. */
    public String finish() throws IOException {
        // The boundary followed by two dashes marks the end of the body; no part may be added
        // after this.
        write("--" + boundary + "--" + LINE);
        out.close();
        int status = connection.getResponseCode();
        // Integer division by 100 gives the status class: 201 gives 2 and is accepted, while 404
        // gives 4 and is rejected after disconnecting.
        if (status / 100 != 2) {
            connection.disconnect();
            throw new IOException("Server returned non-OK status: " + status);
        }
        ByteArrayOutputStream reply = new ByteArrayOutputStream();
        try (InputStream in = connection.getInputStream()) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) reply.write(buffer, 0, n);
        }
        connection.disconnect();
        // Decodes the collected reply bytes as UTF-8.
        return reply.toString("UTF-8");
    }

    private void write(String s) throws IOException {
        out.write(s.getBytes(StandardCharsets.UTF_8));
    }
}
