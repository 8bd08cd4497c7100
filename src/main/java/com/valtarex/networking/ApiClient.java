/*
 * Builds and caches one Retrofit instance for the app: the server URL comes from the settings
 * database, an OkHttp client adds authorization and logging interceptors with 30-second timeouts,
 * and converters turn bodies into plain strings or Gson-mapped objects. getRetrofitClient creates
 * the instance on first use and returns the same one afterwards, while killRetrofit drops it so
 * the next call rebuilds it. getGsonConverter supplies the Gson setup, with custom type adapters
 * for request and model classes.
 */
package com.valtarex.networking;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.valtarex.db.DatabaseHelper;
import com.valtarex.helper.AuthorizationInterceptor;
import com.valtarex.helper.TypeAdapterAssetRegister;
import com.valtarex.helper.TypeAdapterAssetSearch;
import com.valtarex.helper.TypeAdapterCreateWorkOrder;
import com.valtarex.helper.TypeAdapterRequestAddLocation;
import com.valtarex.helper.TypeAdapterRequestCheckIn;
import com.valtarex.helper.TypeAdapterRequestCheckOut;
import com.valtarex.helper.TypeAdapterRequestSaveAffixLabel;
import com.valtarex.helper.TypeAdapterRequestSaveSku;
import com.valtarex.helper.TypeAdapterRequestSaveWorkOrder;
import com.valtarex.helper.TypeAdapterRequestSearchAffixLabel;
import com.valtarex.helper.TypeAdapterRequestSearchSku;
import com.valtarex.helper.TypeAdapterRequestSearchStockControl;
import com.valtarex.helper.TypeAdapterUpdateAsset;
import com.valtarex.models.Asset;
import com.valtarex.models.CreateWorkOrder;
import com.valtarex.models.HHAsset;
import com.valtarex.models.request.RequestAddLocation;
import com.valtarex.models.request.RequestCheckIn;
import com.valtarex.models.request.RequestSaveAffixLabel;
import com.valtarex.models.request.RequestSaveSku;
import com.valtarex.models.request.RequestSaveWorkOrder;
import com.valtarex.models.request.RequestSearchAffixLabel;
import com.valtarex.models.request.RequestSearchAsset;
import com.valtarex.models.request.RequestSearchSku;
import com.valtarex.models.request.RequestSearchStockControl;
import com.valtarex.sync.RequestCheckOut;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ApiClient {

    /**
     * Shared by all callers; it is null until the first getRetrofitClient call and again after
     * killRetrofit.
     */
    private static Retrofit retrofit = null;

    public static Retrofit getRetrofitClient(Context context) {
        DatabaseHelper dbHelper = DatabaseHelper.getInstance(context);
        // The URL and logging level are read on every call but used only when a new instance is
        // built, so a changed server URL takes effect only after killRetrofit.
        String baseURL = dbHelper.getValue(DatabaseHelper.SettingKey.ServerURL);
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // BODY level logs full headers and bodies of every request and response, so it is used
        // only in debuggable builds.
        boolean debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        loggingInterceptor.setLevel(debuggable ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        final int connectTimeout = 30;
        final int readTimeout = 30;

        if (retrofit == null) {

            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            // OkHttp runs application interceptors in the order they are added, so the logging
            // interceptor sees the request after AuthorizationInterceptor has handled it.
            httpClient.addInterceptor(new AuthorizationInterceptor(context));
            httpClient.addInterceptor(loggingInterceptor);
            httpClient.connectTimeout(connectTimeout, TimeUnit.SECONDS);
            httpClient.readTimeout(readTimeout, TimeUnit.SECONDS);
            // Retrofit asks converter factories in order: the scalars factory takes String and
            // primitive bodies as plain text, and every other type falls through to Gson, which
            // accepts any type and so must come last.
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseURL)
                    .client(httpClient.build())
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(getGsonConverter())
                    .build();
        }
        return retrofit;
    }

    /**
     * This only clears the reference; services already created from the old instance keep using
     * it, and the next getRetrofitClient call builds a fresh one with the current settings.
     */
    public static void killRetrofit() {
        retrofit = null;
    }

    public static Converter.Factory getGsonConverter() {
        GsonBuilder builder = new GsonBuilder();
        // registerTypeAdapter binds each adapter to its exact class only, so subclasses of these
        // types fall back to Gson's default reflection mapping.
        builder.registerTypeAdapter(HHAsset.class, new TypeAdapterAssetRegister());
        builder.registerTypeAdapter(RequestSaveWorkOrder.class, new TypeAdapterRequestSaveWorkOrder());
        builder.registerTypeAdapter(CreateWorkOrder.class, new TypeAdapterCreateWorkOrder());
        builder.registerTypeAdapter(RequestSaveSku.class, new TypeAdapterRequestSaveSku());
        builder.registerTypeAdapter(RequestSearchSku.class, new TypeAdapterRequestSearchSku());
        builder.registerTypeAdapter(RequestSearchStockControl.class, new TypeAdapterRequestSearchStockControl());
        builder.registerTypeAdapter(RequestSearchAffixLabel.class, new TypeAdapterRequestSearchAffixLabel());
        builder.registerTypeAdapter(RequestSaveAffixLabel.class, new TypeAdapterRequestSaveAffixLabel());
        builder.registerTypeAdapter(RequestSearchAsset.class, new TypeAdapterAssetSearch());
        builder.registerTypeAdapter(Asset.class, new TypeAdapterUpdateAsset());
        builder.registerTypeAdapter(RequestAddLocation.class, new TypeAdapterRequestAddLocation());
        builder.registerTypeAdapter(RequestCheckOut.class, new TypeAdapterRequestCheckOut());
        builder.registerTypeAdapter(RequestCheckIn.class, new TypeAdapterRequestCheckIn());

        // Each call builds a new Gson and factory; the cached Retrofit keeps the one created when
        // it was built.
        return GsonConverterFactory.create(builder.create());
    }

}
