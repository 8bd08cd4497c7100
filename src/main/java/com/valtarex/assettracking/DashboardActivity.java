/*
 * Shows a dashboard page, or a wiki page, from the server inside a WebView, with a title bar, a
 * back arrow and a wiki icon. onCreate copies the intent extras into the url, title and wikiUrl
 * fields. When the "add_api_key" extra is true (isWiki), the given URL is loaded directly.
 * Otherwise the Login task first posts the stored credentials, saves the returned API key in the
 * settings database, and calls startLoadingDashboard only on success. Back presses ask the page's
 * JavaScript before the activity closes.
 */
package com.valtarex.assettracking;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.http.SslError;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.valtarex.adapters.Utils;
import com.valtarex.alertdialog.CustomAlertDialog;
import com.valtarex.components.WikiIcon;
import com.valtarex.db.DatabaseHelper;
import com.valtarex.helper.Helper;
import com.valtarex.models.WikiModel;
import com.valtarex.sync.GeneralRequest;
import com.valtarex.sync.ResponseLogin;
import com.valtarex.sync.WebService;
import com.valtarex.sync.WorkOrderReport;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class DashboardActivity extends AppCompatActivity {

    WebView mainWebView;
    /**
     * Set from the "add_api_key" extra; true means load url as-is and hide the wiki icon, false
     * means log in first and append the API key.
     */
    private boolean isWiki;
    /**
     * A full page URL when isWiki, otherwise a path relative to the stored server URL.
     */
    String url;
    String title;
    String wikiUrl;
    TextView lblTitle;
    TextView loadingIndicator;
    private WikiIcon wikiIcon;
    private ImageView ivBack;
    DatabaseHelper dbHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        dbHelper = DatabaseHelper.getInstance(this);
        loadingIndicator = findViewById(R.id.loadingIndicator);
        wikiIcon = findViewById(R.id.wikiIcon);
        lblTitle = findViewById(R.id.lblTitle);
        ivBack = findViewById(R.id.ivBack);
        // Must run before the title is set and before the isWiki branch below, since both read the
        // fields it fills.
        handleIntent();
        lblTitle.setText(title);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               onBackPressed();
            }
        });
        mainWebView = findViewById(R.id.mainWebView);
        dbHelper = DatabaseHelper.getInstance(this);
        // Comes after the WebView lookup because startLoadingDashboard, whether called here or
        // from Login.onPostExecute, uses mainWebView.
        if(isWiki) {
            startLoadingDashboard();
        } else {
            (new Login()).execute();
        }
        setWikiIcon();
    }

    private void handleIntent() {
        isWiki = getIntent().getBooleanExtra("add_api_key", false);
        url = getIntent().getStringExtra("dashboard-url");
        title = getIntent().getStringExtra("dashboard-title");
        wikiUrl = getIntent().getStringExtra("dashboard-wiki-url");
    }

    private void setWikiIcon() {
        // The model pairs this screen's wiki link with its title, so the icon can open the
        // matching wiki page.
        wikiIcon.setVisibility(isWiki ? View.GONE : View.VISIBLE);
        wikiIcon.setWikiModel(new WikiModel(wikiUrl, title));
    }

    private void startLoadingDashboard() {
        mainWebView.getSettings().setBuiltInZoomControls(true);
        mainWebView.getSettings().setJavaScriptEnabled(true);
        // Passing true also drops cached disk files, so each load fetches the page fresh from the
        // server.
        mainWebView.clearCache(true);
        String url = "";
        // URL without the API key, used for logging
        String logUrl;
        if (isWiki) {
            url = this.url;
            logUrl = url;
        } else {
            // With server S, path P and key K this gives S/P?apikey=K, so the page authenticates
            // by query parameter.
            url = dbHelper.getValue(DatabaseHelper.SettingKey.ServerURL) + "/" + this.url + "?apikey=" + dbHelper.getValue(DatabaseHelper.SettingKey.APIKey);
            // Same address without the query string, so the API key never reaches the debug log.
            logUrl = dbHelper.getValue(DatabaseHelper.SettingKey.ServerURL) + "/" + this.url;
        }
        mainWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if(error != null) {
                    Utils.showToast(DashboardActivity.this, error.getDescription().toString());
                }
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The default WebViewClient handling cancels the load on an SSL error, so the page
                // stops and only the toast says why.
                super.onReceivedSslError(view, handler, error);
                if (error != null) {
                    Utils.showToast(DashboardActivity.this, error.toString());
                }
            }

            // The indicator stays visible from each page start until onPageFinished hides it
            // again.
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                loadingIndicator.setVisibility(View.VISIBLE);
            }

            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                loadingIndicator.setVisibility(View.GONE);
            }
        });
        Helper.logDebug("DashboardActivity" , "inside web view, url is " + logUrl);
        mainWebView.loadUrl(url);
    }

    /**
     * Runs the login off the main thread; doInBackground fills isSuccess and errorMessage, which
     * onPostExecute reads on the main thread to either load the page or show the message.
     */
    private class Login extends AsyncTask<Void, Integer, Void> {

        ArrayList<WorkOrderReport> items;
        private final CustomAlertDialog dialog = new CustomAlertDialog(DashboardActivity.this, 5);
        String errorMessage = "";
        boolean isSuccess = false;

        @Override
        protected void onPreExecute() {
            dialog.setTitleText("Loading");
            dialog.setContentText("Please wait...");
            // Not cancelable, so the user cannot dismiss the dialog and act on the screen while
            // the login is still running.
            dialog.setCancelable(false);
            dialog.show();
        }

        @Override
        protected void onPostExecute(Void result) {
            if(isSuccess) {
                startLoadingDashboard();
            } else {
                Utils.showToast(DashboardActivity.this, errorMessage);
            }
            // Dismissed after either outcome, once the page load has started or the toast is
            // shown.
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }

        @Override
        public void onProgressUpdate(Integer... args) {
        }

        @Override
        protected Void doInBackground(Void... params) {

            try {
                ConnectivityManager conMgr = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo internetWifi = conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo internetMobile = conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                // Goes ahead when Wi-Fi is connected or a mobile network exists and is available;
                // otherwise the no-connection message is used.
                if ((internetWifi.isConnected()) || (internetMobile != null && internetMobile.isAvailable()))
                {
                    publishProgress(1);
                    WebService webService = new WebService(DashboardActivity.this, dbHelper.getValue(DatabaseHelper.SettingKey.ServerURL) + "/api/login/login/");

                    GeneralRequest request = new GeneralRequest();
                    request.Username = dbHelper.getValue(DatabaseHelper.SettingKey.ServerUserName);
                    request.Password = dbHelper.getValue(DatabaseHelper.SettingKey.ServerPassword);
                    // The stored HHID must parse as an integer; a non-numeric value throws
                    // NumberFormatException, which the catch below turns into the invalid-response
                    // message.
                    request.HandheldId = Integer.parseInt(dbHelper.getValue(DatabaseHelper.SettingKey.HHID));
                    request.requestType = GeneralRequest.RequestType.Login;
                    request.UserRowId = dbHelper.getValue(DatabaseHelper.SettingKey.UserRowId);

                    String response = webService.webInvoke("POST", request);

                    Type type = new TypeToken<ResponseLogin>() {
                    }.getType();
                    ResponseLogin info = new Gson().fromJson(response, type);

                    if (info != null) {

                        // An "error" status ends the task with the server message prefixed by "*",
                        // e.g. "*Invalid user".
                        if(info.status != null && info.status.equals("error")) {
                            errorMessage = "*" + info.message;
                            isSuccess = false;
                            return null;
                        }

                        // Only status "200" stores the new API key for startLoadingDashboard to
                        // append; any other status leaves isSuccess false and errorMessage empty.
                        if(info.status.equals("200")) {
                            // Set Api key
                            dbHelper.setValue(DatabaseHelper.SettingKey.APIKey, info.apiKey);
                            isSuccess = true;
                        }
                    }
                    else
                    {
                        errorMessage = "*" + info.message;
                        isSuccess = false;
                    }
                } else {
                    errorMessage = getString(R.string.no_internet_connection);
                    isSuccess = false;
                }
            } catch (Exception ex) {
                errorMessage = getString(R.string.invalid_server_response);
                isSuccess = false;
            }

            return null;
        }
    }

    /**
     * Writes each JavaScript alert to the debug log and confirms it at once; returning true tells
     * the WebView the alert was handled, so no dialog appears.
     */
    final class MyWebChromeClient extends WebChromeClient {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            Log.d("LogTag", message);
            result.confirm();
            return true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // The page's checkModalIsOpen result comes back as a JSON-encoded string; the activity
        // finishes only on "true" or "null", and any other value such as "false" keeps it open
        // without calling the default back handling.
        mainWebView.evaluateJavascript("checkModalIsOpen()", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                if(value.equals("true") || value.equals("null")) {
                    finish();
                }
            }
        });
    }
}
