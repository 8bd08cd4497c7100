/*
 * Adds the stored API key as a header on outgoing OkHttp requests. The login endpoint is exempt,
 * and requests go out unchanged while no key is stored.
 */
package com.valtarex.helper;

import android.content.Context;

import com.valtarex.db.DatabaseHelper;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AuthorizationInterceptor implements Interceptor {

    /**
     * Obtained once in the constructor; the key itself is read from it on every request.
     */
    private DatabaseHelper dbHelper;

    public AuthorizationInterceptor(Context context) {
        dbHelper = DatabaseHelper.getInstance(context);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();

        // If the url is ".../api/login/login", we do not add the authorization header.
        if (original.url().toString().contains("/api/login/login")) {
            return chain.proceed(original);
        }

        // Reading the key for each request means a key saved after login applies to the next call
        // without rebuilding the HTTP client.
        String apiKey = dbHelper.getValue(DatabaseHelper.SettingKey.APIKey);
        if (!Helper.isNullOrEmpty(apiKey)) {
            // header replaces any existing ApiKey header rather than adding a second one.
            Request request = original.newBuilder()
                    .header("ApiKey", apiKey)
                    .build();

            return chain.proceed(request);
        }

        return chain.proceed(original);
    }
}
