/*
 * Sends JSON requests through Apache HttpClient to a URL fixed at construction, and offers a
 * query-string GET, a raw stream fetch and multipart uploads. webInvoke reads the API key and HHID
 * from DatabaseHelper on each call, builds a POST, GET, DELETE or PATCH, reads the body and swaps
 * it for a marker string on status 401, 403 or 406. A 401 leads to ReLogin, which points
 * webServiceUrl at the login endpoint, stores the new key, restores the URL and repeats the
 * request. Exceptions repeat the request while counter lasts. Request, response and retry fields
 * live on the instance, so overlapping calls overwrite each other.
 */
package com.valtarex.sync;

import android.content.Context;
import android.net.Uri;
import android.os.RecoverySystem;
import android.util.Log;

import com.valtarex.adapters.Multipart;
import com.valtarex.db.DatabaseHelper;
import com.valtarex.db.DatabaseHelper.SettingKey;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.Collection;
import java.util.Map;

import javax.net.ssl.SSLPeerUnverifiedException;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPatch;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class WebService {

    private static final int MY_PERMISSIONS_REQUEST_READ_AND_WRITE_SDK = 100;
    /**
     * Keeps its own cookie store across calls; clearCookies empties it.
     */
    public DefaultHttpClient httpClient;
    /**
     * Passed to the execute calls in webInvoke but not to the one in webGet.
     */
    HttpContext localContext;
    /**
     * The full endpoint URL: webInvoke uses it as is, webGet appends its method name, and ReLogin
     * replaces it for the length of the login call.
     */
    String webServiceUrl;
    /**
     * Holds the last response and the last requests built; each call overwrites them, and abort
     * acts only on httpPost.
     */
    HttpResponse response = null;
    HttpPost httpPost = null;
    HttpGet httpGet = null;
    HttpDelete httpDelete = null;
    HttpPatch httpPatch = null;
    private String ret;
    Context context;
    String ServiceName;
    /**
     * Refreshed from the settings store at the start of each webInvoke, so a key saved by ReLogin
     * reaches the repeated request.
     */
    public String ApiKey = null;
    public String HHID = null;
    public String DELETEBODY = null;

    /**
     * Status of the last response webInvoke received; it stays 200 until a response arrives, and
     * neither webGet nor a caught exception updates it.
     */
    public int StatusCode = 200;
    /**
     * Counts 401 responses. Only the constructor resets it, so the two-try limit spans the whole
     * life of the instance.
     */
    public int mRetries = 0;
    /**
     * Static and not final, so a change applies to every instance; counter copies it only at
     * construction.
     */
    static int maximum_retry = 2;
    /**
     * Exception budget for webInvoke. It drops by one on each caught exception and is never
     * restored.
     */
    int counter;
    private RecoverySystem.ProgressListener progressListener;
    /**
     * Site name read once at construction and sent only on PATCH requests.
     */
    String headerParam;

    /**
     * ServiceName is the complete URL that every webInvoke call targets.
     */
    public WebService(Context context, String ServiceName) {
        this.context = context;
        this.ServiceName = ServiceName;
        mRetries = 0;
        DatabaseHelper dbh = DatabaseHelper.getInstance(context);
        HttpParams params = new BasicHttpParams();
        // 35000 ms applies both to connecting and to waiting for data.
        int timeoutConnection = 35000;
        HttpConnectionParams.setConnectionTimeout(params, timeoutConnection);
        int timeoutSocket = 35000;
        HttpConnectionParams.setSoTimeout(params, timeoutSocket);
        httpClient = new DefaultHttpClient(params);
        localContext = new BasicHttpContext();
        webServiceUrl = ServiceName;
        counter = maximum_retry;
        headerParam = dbh.getValue(SettingKey.siteName);

    }

    /**
     * Default Gson, used only for inv_InventoryLine, drops null fields, while the builder keeps
     * them. An object whose only field x is null becomes {} in the first case and {"x":null} in
     * the second.
     */
    public String webInvoke(String methodName, Object data) {
        Gson gson;

        if (data instanceof inv_InventoryLine)
            gson = new Gson();
        else {
            gson = new GsonBuilder().serializeNulls().create();
        }
        String requestString = gson.toJson(data);
        return webInvoke(methodName, requestString, "application/json");
    }

    /**
     * Chosen over the Object overload when the argument's static type is a Collection; null fields
     * are always written.
     */
    public String webInvoke(String methodName, Collection<?> datas) {
        Gson gson;
        gson = new GsonBuilder().serializeNulls().create();
        String requestString = gson.toJson(datas);

        return webInvoke(methodName, requestString, "application/json");
    }

    /**
     * Sends an already serialized string unchanged.
     */
    public String webInvoke(String methodName, String data) {
        return webInvoke(methodName, data, "application/json");
    }

    /**
     * Builds the request for methodName, executes it and returns the body, with some statuses
     * mapped to marker strings. POST and PATCH carry data as a UTF-8 body; GET and DELETE send
     * none. Only POST and PATCH leave out the ApiKey header when the key is null. The site header
     * goes on GET when the stored site name is non-empty, and on PATCH when headerParam is
     * non-null.
     */
    public String webInvoke(String methodName, String data, String contentType) {

        ret = null;
        StringBuilder responce = new StringBuilder();

        DatabaseHelper dbh = DatabaseHelper.getInstance(context);


        ApiKey = dbh.getValue(SettingKey.APIKey);
        HHID = dbh.getValue(SettingKey.HHID);


        // Method names must match exactly, including case.
        if (methodName.equals("POST")) {
            httpPost = new HttpPost(webServiceUrl);

            response = null;
            httpPost.addHeader("Accept", "application/json");
            httpPost.addHeader("Accept-Charset", "utf-8");
            httpPost.setHeader("Content-Type", contentType);

            if (ApiKey != null)
                httpPost.setHeader("ApiKey", ApiKey);

            httpPost.setHeader("HHID", HHID);

            StringEntity tmp = null;

            // A null data string also makes StringEntity throw IllegalArgumentException; tmp then
            // stays null and the request goes out without a body.
            try {
                tmp = new StringEntity(data, "UTF-8");
            } catch (IllegalArgumentException e) { // httpcore 4.4 throws UnsupportedCharsetException
                Log.e("Asset Register", "HttpUtils : UnsupportedEncodingException : " + e);
            }

            httpPost.setEntity(tmp);
        } else if (methodName.equals("GET")) {
            httpGet = new HttpGet(webServiceUrl);

            response = null;
            httpGet.addHeader("Accept", "application/json");
            httpGet.addHeader("Accept-Charset", "utf-8");
            httpGet.setHeader("Content-Type", contentType);
            httpGet.setHeader("ApiKey", ApiKey);
            httpGet.setHeader("HHID", HHID);
            // Reads the site setting from the database on each GET, unlike PATCH, which uses the
            // value captured at construction.
            if ((dbh.getValue(SettingKey.siteName) != null) && (!dbh.getValue(SettingKey.siteName).equals(""))) {
                httpGet.setHeader("site", dbh.getValue(SettingKey.siteName));
                Log.d("SITENAME", dbh.getValue(SettingKey.siteName));
            }
        } else if (methodName.equals("DELETE")) {
            httpDelete = new HttpDelete(webServiceUrl);

            response = null;
            httpDelete.addHeader("Accept", "application/json");
            httpDelete.addHeader("Accept-Charset", "utf-8");
            httpDelete.setHeader("Content-Type", contentType);
            httpDelete.setHeader("ApiKey", ApiKey);
            httpDelete.setHeader("HHID", HHID);
        } else if (methodName.equals("PATCH")) {
            httpPatch = new HttpPatch(webServiceUrl);

            response = null;
            httpPatch.addHeader("Accept", "application/json");
            httpPatch.addHeader("Accept-Charset", "utf-8");
            httpPatch.setHeader("Content-Type", contentType);

            if (ApiKey != null)
                httpPatch.setHeader("ApiKey", ApiKey);

            httpPatch.setHeader("HHID", HHID);
            if (headerParam != null)
                httpPatch.setHeader("site", headerParam);

            StringEntity tmp = null;

            try {
                tmp = new StringEntity(data, "UTF-8");
            } catch (IllegalArgumentException e) { // httpcore 4.4 throws UnsupportedCharsetException
                Log.e("Asset Register", "HttpUtils : UnsupportedEncodingException : " + e);
            }

            httpPatch.setEntity(tmp);
        }

        try {


            // Blocks until the response arrives or a 35-second timeout throws, which lands in the
            // catch below.
            if (methodName.equals("POST")) {
                response = httpClient.execute(httpPost,
                        localContext);
            } else if (methodName.equals("GET")) {
                response = httpClient.execute(httpGet,
                        localContext);
            } else if (methodName.equals("DELETE")) {
                response = httpClient.execute(httpDelete, localContext);
            } else if (methodName.equals("PATCH")) {
                response = httpClient.execute(httpPatch, localContext);
            }

            if (response != null) {
                // Lines are joined without separators, so a body of "a\nb" comes back as "ab".
                // Decoding uses the platform default charset.
                if (response.getEntity() != null) {
                InputStream in = response.getEntity().getContent();

                BufferedReader reader = new BufferedReader(
                        new InputStreamReader(in));

                String line = null;

                while ((line = reader.readLine()) != null) {

                    responce.append(line);
                }

                in.close();
                }
                // Set after the body is read, so for any status not mapped below, including 2xx
                // and 500, the caller gets the full body and must check StatusCode.
                StatusCode = response.getStatusLine().getStatusCode();

                // With maximum_retry at 2, the first 401 makes mRetries 1 and calls ReLogin. A
                // second 401, whether on the repeated request or on the login call itself, makes
                // it 2 and yields AccessDenied.
                if (StatusCode == 401) {
                    mRetries++;

                    if (mRetries >= maximum_retry) {
                        responce = new StringBuilder();
                        responce.append("AccessDenied");
                    } else {

                        // Log in again and repeat the original request
                        responce = new StringBuilder();
                        // ReLogin runs inside this try, so any exception it throws is handled by
                        // the catch below as a failed request.
                        responce.append(ReLogin(webServiceUrl, methodName, data, contentType));
                    }

                } else if (StatusCode == 403) {
                    responce = new StringBuilder();
                    responce.append("InvalidHHID");
                } else if (StatusCode == 406) {
                    responce = new StringBuilder();
                    responce.append("AccessDenied");
                }

            }
        } catch (Exception e) {
            // Repeat the request until the retry counter runs out
            --counter;

            // With counter at 2, the first exception leaves 1 and repeats the whole request,
            // rebuilt from scratch. The second leaves 0 and falls through, returning whatever body
            // was read so far, usually empty. Only SSLPeerUnverifiedException gets its own marker.
            if (counter <= 0) {
                Log.e("Asset Register", "HttpUtils: " + e);
                if (e instanceof SSLPeerUnverifiedException) {
                    responce = new StringBuilder();
                    responce.append("Invalid Certificate Exception");
                }
            } else {
                // The repeated call rebuilds the headers from settings, so it uses any key saved
                // in the meantime.
                return webInvoke(methodName, data, contentType);
            }

        }

        return responce.toString();
    }

    /**
     * Appends methodName to webServiceUrl and adds params as a query string in the map's iteration
     * order, with keys raw and values URL-encoded. With methodName items and params a="x y" then
     * b="1", the URL is webServiceUrl + "items?a=x+y&b=1". No ApiKey or HHID header is sent, and
     * StatusCode is not updated.
     */
    public String webGet(String methodName, Map<String, String> params) {

        String getUrl = webServiceUrl + methodName;
        int i = 0;

        for (Map.Entry<String, String> param : params.entrySet()) {

            if (i == 0) {
                getUrl += "?";
            } else {
                getUrl += "&";
            }

            try {
                // A null value makes URLEncoder.encode throw NullPointerException, which is not
                // caught here.
                getUrl += param.getKey() + "="
                        + URLEncoder.encode(param.getValue(), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            i++;
        }

        httpGet = new HttpGet(getUrl);
        Log.e("WebGetURL: ", getUrl);

        try {
            response = httpClient.execute(httpGet);
        } catch (Exception e) {
            Log.e("Asset Register:", e.getMessage());
            // Null marks a failed execute, as distinct from "" for a response with no body.
            return null;
        }

        try {
            // EntityUtils decodes with the charset the response names, falling back to ISO-8859-1.
            ret = response.getEntity() == null ? "" : EntityUtils.toString(response.getEntity());
        } catch (IOException e) {
            Log.e("Asset Register:", e.getMessage());
        }

        return ret;

    }

    /**
     * Serializes with default Gson, which omits null fields, then parses the text into a
     * JSONObject. Input that serializes to a JSON array or a primitive, such as a List, throws
     * JSONException, which is printed, and null is returned.
     */
    public static JSONObject Object(Object data) {

        Gson gson = new Gson();
        JSONObject jsonObject = null;
        String requestString = gson.toJson(data);

        try {
            jsonObject = new JSONObject(requestString);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    /**
     * Opens a plain GET with no API headers and returns the stream only on status 200; any other
     * status returns null. The caller must close the stream. Any failure once the connection
     * exists becomes IOException "Error connecting", without the original cause.
     */
    public InputStream getHttpStream(String urlString) throws IOException {
        InputStream in = null;
        int response = -1;

        URL url = new URL(urlString);
        URLConnection conn = url.openConnection();

        // Rejects non-HTTP URLs, such as file URLs, before any request is made.
        if (!(conn instanceof HttpURLConnection))
            throw new IOException("Not an HTTP connection");

        try {
            HttpURLConnection httpConn = (HttpURLConnection) conn;
            httpConn.setAllowUserInteraction(false);
            // HttpURLConnection does not follow redirects that switch between http and https.
            httpConn.setInstanceFollowRedirects(true);
            httpConn.setRequestMethod("GET");
            httpConn.connect();
            response = httpConn.getResponseCode();
            // Get the response
            if (response == HttpURLConnection.HTTP_OK) {
                in = httpConn.getInputStream();
            }
        } catch (Exception ex) {
            throw new IOException("Error connecting");
        }

        return in;
    }

    /**
     * Posts the file at the URI's path, with a CurrentAssetRowId field, through Multipart to
     * webServiceUrl, using the API key read fresh from settings. It returns the server reply, or
     * the IOException message on failure, so callers cannot tell the two apart by type; other
     * exceptions propagate.
     */
    public String uploadFile(String assetRowId, Uri imageUri) {
        String result = "";
        try {
            File uploadFile1 = new File(imageUri.getPath());

            Multipart multipart = new Multipart(webServiceUrl, getApiKey());

            multipart.addFormField("CurrentAssetRowId", assetRowId);

            multipart.addFilePart("file-1", uploadFile1);

            String serverReply = multipart.finish();
            System.out.println("SERVER REPLIED:");
            System.out.println(serverReply);
            result = result + serverReply;
        } catch (IOException ex) {
            System.err.println(ex);
            result = ex.getMessage();
        }
        return result;
    }

    /**
     * Reads from the settings store rather than the ApiKey field, so it works before any webInvoke
     * call has filled that field.
     */
    private String getApiKey() {
        DatabaseHelper dbh = DatabaseHelper.getInstance(context);
        String apiKey = dbh.getValue(SettingKey.APIKey);
        return apiKey;
    }

    /**
     * Same flow as uploadFile, with file type, asset row id and table name sent as form fields.
     */
    public String UploadAttachments(String filetypeRowId, String assetRowId, String assetTableName, Uri imageUri) {

        String result = "";

        try {
            File uploadFile1 = new File(imageUri.getPath());

            Multipart multipart = new Multipart(webServiceUrl, getApiKey());

            multipart.addFormField("FiletypeRowId", filetypeRowId);
            multipart.addFormField("AssetRowId", assetRowId);
            multipart.addFormField("AssetTableName", assetTableName);
            multipart.addFilePart("file-1", uploadFile1);

            String serverReply = multipart.finish();
            System.out.println("SERVER REPLIED:");
            System.out.println(serverReply);
            result = result + serverReply;
        } catch (IOException ex) {
            System.err.println(ex);
            result = ex.getMessage();
        }
        return result;
    }


    /**
     * Like UploadAttachments, but the file part is added through addFilePartFromMemory, which also
     * receives the original URI and the context parameter rather than the field.
     */
    public String UploadAttachments2(String filetypeRowId, String assetRowId, String assetTableName, Uri imageUri, Context context) {

        String result = "";

        try {
            File uploadFile1 = new File(imageUri.getPath());

            Multipart multipart = new Multipart(webServiceUrl, getApiKey());

            multipart.addFormField("FiletypeRowId", filetypeRowId);
            multipart.addFormField("AssetRowId", assetRowId);
            multipart.addFormField("AssetTableName", assetTableName);
            multipart.addFilePartFromMemory("file-1", uploadFile1, context, imageUri);

            String serverReply = multipart.finish();
            System.out.println("SERVER REPLIED:");
            System.out.println(serverReply);
            result = result + serverReply;
        } catch (IOException ex) {
            System.err.println(ex);
            result = ex.getMessage();
        }
        return result;
    }

    /**
     * Posts stored credentials to ServerURL + "/api/login/login/", stores the returned apiKey,
     * restores aurl and repeats the request. Any failure returns "" with webServiceUrl restored
     * to aurl.
     */
    public String ReLogin(String aurl, String methodName, String data, String contentType) {
        DatabaseHelper dbh = DatabaseHelper.getInstance(context);


        GeneralRequest request = new GeneralRequest();

        request.Username = dbh.getValue(SettingKey.ServerUserName);
        request.Password = dbh.getValue(SettingKey.ServerPassword);
        // Integer.valueOf throws NumberFormatException when the stored HHID is null or not
        // numeric. When reached from webInvoke, that exception is caught there and counted as a
        // failed request.
        request.HandheldId = Integer.valueOf(dbh.getValue(SettingKey.HHID));
        request.requestType = GeneralRequest.RequestType.Login;
        request.UserRowId = dbh.getValue(SettingKey.UserRowId);
        // The login POST goes through webInvoke, so it shares mRetries and counter, and its null
        // fields are written out.
        webServiceUrl = dbh.getValue(SettingKey.ServerURL);
        webServiceUrl += "/api/login/login/";
        String jsonResult = webInvoke("POST", request);
        // Restored before any return, so the repeated request and later calls target the original
        // endpoint.
        webServiceUrl = aurl;
        // A body containing this text, or equal to {}, ends the relogin with an empty result.
        if (jsonResult.contains("File or directory not found"))
            return "";
        if (jsonResult.equals("{}")) {

            return "";
        }
        Type typeMyType = new TypeToken<ResponseLogin>() {
        }.getType();
        Gson gson = new Gson();
        // Gson returns null for an empty body, which the branch below handles. A body that is not
        // a JSON object, such as AccessDenied, throws JsonSyntaxException, which a calling
        // webInvoke treats as a failed request.
        ResponseLogin loginResponse = gson.fromJson(jsonResult, typeMyType);

        if (loginResponse != null) {
            // Status is compared as a string: only "200" stores the key and repeats the request.
            if (loginResponse.status != null && loginResponse.status.equals("error")) {
                String message = loginResponse.message;

                return "";
            } else if (loginResponse.status.equals("200")) {

                // Saved to settings. The repeated webInvoke reads it back at its start, and that
                // is how it reaches the ApiKey header.
                dbh.setValue(SettingKey.APIKey, loginResponse.apiKey);
                webServiceUrl = aurl;
                // GET and DELETE never attach a body in webInvoke, so the second argument has no
                // effect for them.
                if (methodName.equals("GET") || methodName.equals("DELETE"))
                    return webInvoke(methodName, ApiKey, contentType);

                else
                    return webInvoke(methodName, data, contentType);
            } else
                return "";
        } else {
            return "";
        }


    }

    /**
     * Serializes a GeneralResponse with default Gson, so a null message is left out of the JSON.
     */
    public String ErrorResponse(int status, String message) {

        GeneralResponse res = new GeneralResponse();

        res.status = status;
        res.message = message;

        return new Gson().toJson(res);
    }

    /**
     * Affects every later request from this instance, since they all go through httpClient.
     */
    public void clearCookies() {
        httpClient.getCookieStore().clear();
    }

    /**
     * Aborts only the last HttpPost; GET, DELETE and PATCH requests are not affected.
     * HttpPost.abort may be called from another thread to cut short a blocking execute. Any
     * exception, including one when no POST exists yet, is printed and swallowed.
     */
    public void abort() {
        try {
            if (httpClient != null) {
                System.out.println("Abort.");
                httpPost.abort();
            }
        } catch (Exception e) {
            System.out.println("Your App Name Here" + e);
        }
    }
}
