/*
 * Wraps a Retrofit callback so that a reply whose code equals Constants.RESPONSE_NOT_AUTHORIZED
 * starts a fresh login with the credentials kept in DatabaseHelper. After a successful login the
 * session data is saved and a clone of the original call is sent once more. Every other response
 * code, success or error, goes straight to the subclass's onSuccess, and transport failures go to
 * onCallFailure. If the login is rejected or cannot reach the server, MainActivity is started
 * instead, and neither subclass method is called for that request.
 */
package com.valtarex.networking;

import android.content.Context;
import android.content.Intent;

import com.valtarex.activity.MainActivity;
import com.valtarex.db.DatabaseHelper;
import com.valtarex.db.PermissonRepository;
import com.valtarex.db.SharedPref;
import com.valtarex.helper.Constants;
import com.valtarex.helper.Helper;
import com.valtarex.sync.Permission;
import com.valtarex.sync.RequestLogin;
import com.valtarex.sync.ResponseLogin;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class BaseCallback<T> implements Callback<T> {

    private final Context context;
    private ApiInterface apiInterface;
    private DatabaseHelper dbHelper;
    private PermissonRepository permissonRepository;

    /**
     * Each callback instance builds its own ApiInterface and a PermissonRepository over the shared
     * DatabaseHelper, so both are ready if an unauthorized reply arrives.
     */
    public BaseCallback(Context context) {
        this.context = context;
        apiInterface = ApiClient.getRetrofitClient(context).create(ApiInterface.class);
        dbHelper = DatabaseHelper.getInstance(context);

        permissonRepository = new PermissonRepository(dbHelper);

    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {

        // Unauthorized: log in again with the stored credentials, then retry the original call
        if (response.code() == Constants.RESPONSE_NOT_AUTHORIZED) {

            // Username and password are read from the settings table, and the FCM token from
            // SharedPref is sent with them.
            RequestLogin requestLogin = new RequestLogin();
            requestLogin.Username = dbHelper.getValue(DatabaseHelper.SettingKey.ServerUserName);
            requestLogin.Password = dbHelper.getValue(DatabaseHelper.SettingKey.ServerPassword);
            requestLogin.FcmToken = SharedPref.getFcmToken(context);


            Call<ResponseLogin> loginCall = apiInterface.login(requestLogin);

            Helper.logDebug("MainActivity", "fcm token:" + SharedPref.getFcmToken(context));

            loginCall.enqueue(new Callback<ResponseLogin>() {
                @Override
                public void onResponse(Call<ResponseLogin> loginCall, Response<ResponseLogin> loginResponse) {

                    // Any code that Helper.isResponseSuccessful rejects falls to the else branch
                    // and opens MainActivity.
                    if (Helper.isResponseSuccessful(loginResponse.code())) {

                        ResponseLogin responseLogin = loginResponse.body();

                        Helper.logDebug("BaseCallback", "inside base callback, login call ended,started old call");

                        // A null flag or list is stored as false or an empty list, so values from
                        // an earlier session are overwritten rather than kept.
                        if (responseLogin.isAdmin != null)
                            SharedPref.setIsAdmin(responseLogin.isAdmin, context);
                        else
                            SharedPref.setIsAdmin(false, context);

                        if (responseLogin.sites != null)
                            SharedPref.setSites(responseLogin.sites, context);
                        else
                            SharedPref.setSites(new ArrayList<>(), context);

                        // Global is the inverse of isRestricted: a restricted user is stored as
                        // not global.
                        SharedPref.setGlobal(!responseLogin.isRestricted, context);

                        String userRowID = "";

                        // userRowID stays empty unless the server sent a row id that passes
                        // Helper.isNullOrEmpty; the empty string is then stored, replacing any
                        // earlier id.
                        if (responseLogin.UserRowId != null && !Helper.isNullOrEmpty(responseLogin.UserRowId.longValue())) {

                            userRowID = String.valueOf(responseLogin.UserRowId);
                        }


                        dbHelper.setValue(DatabaseHelper.SettingKey.APIKey, responseLogin.apiKey);
                        // IsLogin holds the api key itself rather than a flag, so the same value
                        // is written under both keys.
                        dbHelper.setValue(DatabaseHelper.SettingKey.IsLogin, responseLogin.apiKey);
                        dbHelper.setValue(DatabaseHelper.SettingKey.UserRowId, userRowID);


                        // A missing name part becomes an empty string, so first name Ann with a
                        // null last name is stored as "Ann ", and two nulls give a single space.
                        dbHelper.setValue(DatabaseHelper.SettingKey.UserFulName,
                                (responseLogin.UserFirstName == null ? "" : responseLogin.UserFirstName) + " " +
                                        (responseLogin.UserLastName == null ? "" : responseLogin.UserLastName));

                        // When apiList is null, the stored permissions are left untouched.
                        // Otherwise each menu name becomes one Permission, and the table is
                        // cleared before the new list is inserted, so entries are replaced rather
                        // than merged.
                        if (responseLogin.apiList != null) {

                            List<Permission> permissonList = new ArrayList<>();

                            for (int j = 0; j < responseLogin.apiList.size(); j++) {

                                Permission permission = new Permission();
                                permission.menuName = responseLogin.apiList.get(j);
                                permissonList.add(permission);
                            }

                            permissonRepository.Delete();
                            permissonRepository.Create(permissonList);

                        }


                        Helper.logDebug("BaseCallback", "api key received");

                        // A Retrofit Call can run only once, so the original is cloned to repeat
                        // the same request after the session data above is saved. The retry uses a
                        // plain Callback, so a second unauthorized reply goes to onSuccess instead
                        // of starting another login.
                        Call<T> newCall = call.clone();
                        newCall.enqueue(new Callback<T>() {
                            @Override
                            public void onResponse(Call<T> newCall, Response<T> response) {
                                onSuccess(response);
                            }

                            @Override
                            public void onFailure(Call<T> newCall, Throwable t) {
                                onCallFailure(newCall, t);
                            }
                        });

                    } else {

                        Helper.logDebug("BaseCallback", "inside base callback,fail");

                        intentToLogin();
                    }
                }

                @Override
                public void onFailure(Call<ResponseLogin> call, Throwable t) {

                    // A network failure of the login call is handled the same way as a rejected
                    // login.
                    intentToLogin();

                }
            });

        } else {
            // Any code other than unauthorized, including server errors, reaches onSuccess, so
            // implementations read response.code() themselves.
            onSuccess(response);
        }

    }

    /**
     * Receives either the first response or, after a re-login, the response of the retried call.
     */
    public abstract void onSuccess(Response<T> response);

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        onCallFailure(call, t);
    }

    /**
     * Receives transport or conversion failures of the original or the retried call. It is not
     * called when the re-login itself fails.
     */
    public abstract void onCallFailure(Call<T> call, Throwable t);


    /**
     * FLAG_ACTIVITY_CLEAR_TOP drops activities above an existing MainActivity.
     * FLAG_ACTIVITY_NEW_TASK lets the start succeed when context is not an Activity.
     */
    private void intentToLogin() {

        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
