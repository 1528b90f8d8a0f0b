/*
 * Sends HTTP POST requests to the URL given in a RequestArgs and hands the outcome to a callback
 * as an AIAPIResponse. A single eagerly created instance holds User-Agent and Accept-Language
 * values, built once from device data and the app id of the shared AIBeaconManager. request wraps
 * the work in an anonymous ApiRequestTask. Its request method opens the connection, writes either
 * form-encoded parameters or a gzip body, reads the reply and parses it as JSON when asked. Its
 * completion method then invokes the callback. The task runs either on the calling thread or
 * through AsyncTask, depending on the synchronous flag.
 */
package jp.co.bradavio.AIBeaconSDK;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.LocaleList;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AIAPIManager {
    /**
     * Chooses how the body is sent: Legacy posts the parameters as a URL-encoded form, while the
     * other type posts the gzip-compressed requestBody and ignores the parameters.
     */
    enum RequestType {
        Legacy,
        Since20180515
    }

    /**
     * Built when the class is first loaded, so the constructor reads AIBeaconManager's app id at
     * that moment; a later change to that id does not reach userAgent.
     */
    private static AIAPIManager instance = new AIAPIManager();
    /**
     * Comma-separated language-country tags from the device locales, or empty when no application
     * context existed at construction.
     */
    String acceptLanguage;
    String userAgent;

    /**
     * Fluent argument holder for one call to request; each setter returns this so calls can be
     * chained. The url, requestType and parameters setters ignore null and keep the defaults
     * (empty URL, Legacy, empty map), while the other setters accept null.
     */
    static class RequestArgs {
        boolean synchronous;
        HashMap<String, Object> parameters;
        RequestType requestType;
        AICallbacks.WithAPIResponse callback;
        Map<String, String> customHeaders;
        /**
         * Sent gzip-compressed only with the non-Legacy type; with Legacy the parameters are sent
         * instead.
         */
        byte[] requestBody;
        AIAPIResponse.Format responseFormat;
        String url;

        RequestArgs() {
            this.url = "";
            this.requestType = RequestType.Legacy;
            this.customHeaders = null;
            this.requestBody = null;
            this.parameters = new HashMap();
            this.responseFormat = AIAPIResponse.Format.Json;
            this.callback = null;
            this.synchronous = false;
        }

        RequestArgs setUrl(String url) {
            if (url != null) {
                this.url = url;
            }
            return this;
        }

        RequestArgs setRequestType(RequestType requestType) {
            if (requestType != null) {
                this.requestType = requestType;
            }
            return this;
        }

        RequestArgs setCustomHeaders(Map<String, String> customHeaders) {
            this.customHeaders = customHeaders;
            return this;
        }

        RequestArgs setRequestBody(byte[] requestBody) {
            this.requestBody = requestBody;
            return this;
        }

        RequestArgs setParameters(HashMap<String, Object> parameters) {
            if (parameters != null) {
                this.parameters = parameters;
            }
            return this;
        }

        RequestArgs setResponseFormat(AIAPIResponse.Format responseFormat) {
            this.responseFormat = responseFormat;
            return this;
        }

        RequestArgs setCallback(AICallbacks.WithAPIResponse callback) {
            this.callback = callback;
            return this;
        }

        RequestArgs setSynchronous(boolean synchronous) {
            this.synchronous = synchronous;
            return this;
        }

        public String toString() {
            return "{url=" + this.url + ",parameters=" + this.parameters + ",responseFormat=" + this.responseFormat + ",callback=" + this.callback + ",synchronous=" + this.synchronous + "}";
        }
    }

    /**
     * Pairs a finished response with the callback that should receive it, so request can hand both
     * to completion as one return value.
     */
    private static class DeliveryContainer {
        AICallbacks.WithAPIResponse callback;
        AIAPIResponse response;

        DeliveryContainer() {
            this.response = new AIAPIResponse();
            this.callback = null;
        }

        /**
         * A null response is replaced by an empty AIAPIResponse, so completion does not pass null
         * to the callback.
         */
        DeliveryContainer(AIAPIResponse response, AICallbacks.WithAPIResponse callback) {
            this.response = new AIAPIResponse();
            this.callback = null;
            if (response != null) {
                this.response = response;
            }
            this.callback = callback;
        }

        public String toString() {
            return "{response=" + this.response + ",callback=" + this.callback + "}";
        }
    }

    /**
     * Runs request and then completion, either directly on the caller's thread or as an AsyncTask.
     * The base methods return null; the anonymous subclass in request overrides both.
     */
    private static class ApiRequestTask extends AsyncTask<Void, Integer, DeliveryContainer> {
        ApiRequestTask() {
        }

        DeliveryContainer request() {
            return null;
        }

        AIAPIResponse completion(DeliveryContainer container) {
            return null;
        }

        /**
         * With the flag set, both steps run on the current thread and the response is returned.
         * Otherwise the task starts through AsyncTask and null is returned at once: request runs
         * on a background thread and completion runs in onPostExecute on the main thread.
         */
        AIAPIResponse execute(boolean synchronousFlag) {
            if (!synchronousFlag) {
                execute(new Void[0]);
                return null;
            }
            return completion(request());
        }

        protected DeliveryContainer doInBackground(Void... unused) {
            return request();
        }

        protected void onPostExecute(DeliveryContainer container) {
            completion(container);
        }
    }

    /**
     * Logs only when the build config flag named "DEBUG_" plus this class's simple name is true.
     */
    private static void DebugLog(String debugLog) {
        if (AIUtils.getBuildConfigBoolean("DEBUG_" + AIAPIManager.class.getSimpleName())) {
            AILog.d(debugLog, 1);
        }
    }

    /**
     * Package-level access to the private debug logger, used from the anonymous task subclass.
     */
    static void log(String message) {
        DebugLog(message);
    }

    private AIAPIManager() {
        DebugLog("instance created");
        AIBeaconManager manager = AIBeaconManager.sharedInstance();
        DebugLog("AIBeaconManager.sharedInstance = " + manager);
        this.userAgent = "AIBeaconSDK/1.10.4 (Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + " Build/" + Build.DISPLAY + ") AppID/" + manager.appId;
        DebugLog("userAgent = " + this.userAgent);
        this.acceptLanguage = "";
        Context applicationContext = AIBeaconApplication.applicationContext;
        if (applicationContext != null) {
            // Null entries of the LocaleList are skipped. Example: locales en_US and ja_JP give
            // "en-US,ja-JP"; the comma is added only before the second and later tags.
            ArrayList<Locale> locales = new ArrayList();
            LocaleList localeList = applicationContext.getResources().getConfiguration().getLocales();
            int cnt = localeList.size();
            for (int i = 0; i < cnt; i++) {
                Locale locale = localeList.get(i);
                if (locale != null) {
                    locales.add(locale);
                }
            }
            for (Locale locale2 : locales) {
                this.acceptLanguage = new StringBuilder(String.valueOf(this.acceptLanguage)).append(this.acceptLanguage.isEmpty() ? "" : ",").append(locale2.getLanguage()).append("-").append(locale2.getCountry()).toString();
            }
        }
        DebugLog("acceptLanguage = " + this.acceptLanguage);
    }

    /**
     * Only writes a debug log entry.
     */
    void up() {
        DebugLog("invoke");
    }

    static AIAPIManager sharedInstance() {
        return instance;
    }

    /**
     * Turns a parameter map into a URL-encoded query string; any input that is not a HashMap
     * yields an empty string.
     */
    private static String objectToQueryString(Object parameters) {
        return objectToQueryString(parameters, "", "");
    }

    /**
     * Nested HashMaps become bracketed keys. Example: {a=1, b={c=2}} gives "a=1&b%5Bc%5D=2". a is
     * encoded with its value. For b the method recurses with baseKey "b", so c becomes "b[c]" and
     * is encoded only then. Entry order follows HashMap iteration, so it is not fixed.
     */
    private static String objectToQueryString(Object parameters, String queryString, String baseKey) {
        if (parameters instanceof HashMap) {
            for (Entry<String, Object> mapEntry : ((HashMap<String, Object>) AIUtils.objectToHashMap(parameters, new HashMap())).entrySet()) {
                String key;
                // The separator is needed only when something was already appended before this
                // entry.
                String joinStr = queryString.isEmpty() ? "" : "&";
                key = mapEntry.getKey();
                if (!baseKey.isEmpty()) {
                    key = new StringBuilder(String.valueOf(baseKey)).append("[").append(key).append("]").toString();
                }
                Object value = mapEntry.getValue();
                // The raw key is kept so a nested call builds "b[c]" from unencoded text and
                // encodes the whole key once; passing the encoded key would encode its percent
                // signs a second time.
                String rawKey = key;
                try {
                    key = URLEncoder.encode(key, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.getMessage();
                }
                if (value instanceof HashMap) {
                    // The nested call starts from an empty string, and its result is appended
                    // after a single separator.
                    queryString = new StringBuilder(String.valueOf(queryString)).append(joinStr).append(objectToQueryString(value, "", rawKey)).toString();
                } else {
                    String valueString = value.toString();
                    try {
                        valueString = URLEncoder.encode(valueString, "utf-8");
                    } catch (UnsupportedEncodingException e2) {
                        e2.getMessage();
                    }
                    queryString = new StringBuilder(String.valueOf(queryString)).append(joinStr).append(key).append("=").append(valueString != null ? valueString : "").toString();
                }
            }
        }
        return queryString;
    }

    static String toQueryString(Object parameters) {
        return objectToQueryString(parameters);
    }

    /**
     * Builds the JSON text for a request body: appId, apiKey and sdkVer from the shared
     * AIBeaconManager, then every entry of params. JSONObject.put replaces existing keys, so a
     * param named appId, apiKey or sdkVer overrides the default. Returns null if a put throws
     * JSONException, for example for a non-finite double value.
     */
    static String createRequestData(HashMap<String, Object> params) {
        DebugLog("invoke");
        AIBeaconManager manager = AIBeaconManager.sharedInstance();
        DebugLog("AIBeaconManager.sharedInstance = " + manager);
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("appId", manager.appId);
            jsonObj.put("apiKey", manager.apiKey);
            jsonObj.put("sdkVer", "1.10.4");
            if (params != null) {
                Iterator<Entry<String, Object>> it = params.entrySet().iterator();
                while (it.hasNext()) {
                    Entry<String, Object> entry = (Entry) it.next();
                    jsonObj.put((String) entry.getKey(), entry.getValue());
                }
            }
            DebugLog("jsonObj = " + jsonObj);
            String json = jsonObj.toString();
            DebugLog("json = " + json);
            String dataString = json;
            DebugLog("dataString = " + dataString);
            return dataString;
        } catch (JSONException e) {
            DebugLog("JSONException: message = " + e.getMessage());
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns a new map holding the three X-AIB headers from the shared manager, then copies the
     * caller's headers over them, so a caller entry with the same name wins. A null argument
     * yields just the three defaults.
     */
    static Map<String, String> getCommonRequestHeader(Map<String, String> headers) {
        DebugLog("invoke");
        AIBeaconManager manager = AIBeaconManager.sharedInstance();
        DebugLog("AIBeaconManager.sharedInstance = " + manager);
        final String localAppId = manager.appId;
        final String localApiKey = manager.apiKey;
        Map<String, String> headerMap = new HashMap<String, String>() {
            {
                put("X-AIB-APP-ID", localAppId);
                put("X-AIB-API-KEY", localApiKey);
                put("X-AIB-SDK-VER", "1.10.4");
            }
        };
        if (headers != null) {
            for (Entry<String, String> entry : headers.entrySet()) {
                headerMap.put((String) entry.getKey(), (String) entry.getValue());
            }
        }
        return headerMap;
    }

    /**
     * Builds the task for args and runs it. Synchronous mode returns the response after the
     * callback has run; asynchronous mode returns null, and the response reaches only the
     * callback. Errors caught inside the task become an error AIAPIResponse delivered the same way
     * rather than a thrown exception.
     */
    static AIAPIResponse request(RequestArgs args) {
        DebugLog("invoke");
        DebugLog("[0]: begin request task");
        DebugLog("[0]: taskId = 0");
        final AIAPIManager apiManager = sharedInstance();
        DebugLog("[0]: args = " + args);
        final RequestArgs requestArgs = args;
        final boolean synchronousRequest = args.synchronous;
        DebugLog("[0]: synchronous = " + synchronousRequest);
        ApiRequestTask requestTask = new ApiRequestTask() {
            // Runs on a background thread in asynchronous mode. Reads every setting from
            // requestArgs and the shared manager before opening the connection.
            DeliveryContainer request() {
                String apiUrl = requestArgs.url;
                AIAPIManager.log("[0]: url = " + apiUrl);
                RequestType requestType = requestArgs.requestType;
                AIAPIManager.log("[0]: requestType = " + requestType);
                Map<String, String> customHeaders = requestArgs.customHeaders;
                AIAPIManager.log("[0]: customHeaders = " + customHeaders);
                byte[] requestBody = requestArgs.requestBody;
                AIAPIManager.log("[0]: requestBody = " + (requestBody != null ? requestBody : ""));
                HashMap<String, Object> params = requestArgs.parameters;
                AIAPIManager.log("[0]: params = " + params);
                AIAPIResponse.Format responseFormat = requestArgs.responseFormat;
                AIAPIManager.log("[0]: responseFormat = " + responseFormat);
                AICallbacks.WithAPIResponse callback = requestArgs.callback;
                String userAgent = apiManager.userAgent;
                AIAPIManager.log("[0]: userAgent = " + userAgent);
                String acceptLanguage = apiManager.acceptLanguage;
                AIAPIManager.log("[0]: acceptLanguage = " + acceptLanguage);
                // Built for both request types but written only with Legacy.
                String query = AIAPIManager.toQueryString(params);
                AIAPIManager.log("[0]: queryString = " + query);
                String contentType = requestType == RequestType.Since20180515 ? "application/gzip" : "application/x-www-form-urlencoded";
                AIAPIManager.log("[0]: contentType = " + contentType);
                // An empty URL, the RequestArgs default, fails before any connection is opened.
                if (apiUrl.isEmpty()) {
                    String errorString = "[" + String.valueOf(0) + "]: error: " + "url is empty";
                    AILog.d(errorString);
                    return new DeliveryContainer(new AIAPIResponse().setError("url is empty"), callback);
                }
                HttpURLConnection connection = null;
                try {
                    // FirebasePerfUrlConnection.instrument wraps the connection for Firebase
                    // Performance Monitoring. The https cast only narrows the type, since
                    // HttpsURLConnection extends HttpURLConnection.
                    if (apiUrl.startsWith("https")) {
                        AIAPIManager.log("[0]: https connection");
                        connection = (HttpsURLConnection) FirebasePerfUrlConnection.instrument(new URL(apiUrl).openConnection());
                    } else {
                        connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(apiUrl).openConnection());
                    }
                } catch (MalformedURLException e) {
                    String errorMessage = e.getMessage();
                    AIAPIManager.log("[0]: MalformedURLException: message = " + errorMessage);
                    return new DeliveryContainer(new AIAPIResponse().setError(errorMessage), callback);
                } catch (IOException e2) {
                    String errorMessage2 = e2.getMessage();
                    AIAPIManager.log("[0]: IOException: message = " + errorMessage2);
                    return new DeliveryContainer(new AIAPIResponse().setError(errorMessage2), callback);
                } catch (Exception e3) {
                    AIAPIManager.log("[0]: Exception: " + e3.getClass().getName());
                    AIAPIManager.log("[0]: Exception: message = " + e3.getMessage());
                }
                if (connection == null) {
                    String errorString2 = "[" + String.valueOf(0) + "]: error: " + "connection is null";
                    AILog.d(errorString2);
                    return new DeliveryContainer(new AIAPIResponse().setError("connection is null"), callback);
                }
                AIAPIManager.log("[0]: connection url = " + connection.getURL());
                connection.setUseCaches(false);
                // Connecting and reading each time out after 10000 ms; a timeout surfaces as an
                // IOException and is caught below.
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                try {
                    connection.setRequestMethod("POST");
                } catch (ProtocolException e4) {
                    return new DeliveryContainer(new AIAPIResponse().setError(e4.getMessage()), callback);
                }
                // Custom headers are set after these three, and setRequestProperty replaces a
                // value of the same name, so a custom header can override Content-Type, User-Agent
                // or Accept-Language.
                connection.setRequestProperty("Content-Type", contentType);
                connection.setRequestProperty("User-Agent", userAgent);
                connection.setRequestProperty("Accept-Language", acceptLanguage);
                if (customHeaders != null) {
                    for (Entry<String, String> headerEntry : customHeaders.entrySet()) {
                        connection.setRequestProperty((String) headerEntry.getKey(), (String) headerEntry.getValue());
                    }
                }
                AIAPIManager.log("[0]: requestHeaders = " + connection.getRequestProperties());
                connection.setDoInput(true);
                connection.setDoOutput(true);
                String plainText;
                try {
                    // With the non-Legacy type and a null requestBody, nothing is written and the
                    // POST goes out with an empty body.
                    if (requestType == RequestType.Since20180515) {
                        if (requestBody != null) {
                            AIAPIManager.log("[0]: requestBody.length = " + requestBody.length);
                            byte[] gzipData = AIUtils.compressGzip(requestBody);
                            AIAPIManager.log("[0]: gzipData.length = " + gzipData.length);
                            connection.getOutputStream().write(gzipData);
                        }
                    } else {
                        // Closing the PrintStream also closes the connection's output stream,
                        // which ends the request body.
                        PrintStream out = new PrintStream(connection.getOutputStream());
                        out.print(query);
                        out.close();
                    }
                    // getHeaderFields makes the connection send the request and read the response
                    // headers, so this line is where the exchange happens.
                    AIAPIManager.log("[0]: responseHeaders = " + connection.getHeaderFields());
                    try {
                        AIAPIManager.log("[" + String.valueOf(0) + "]: responseCode = " + connection.getResponseCode());
                        ByteArrayOutputStream responseBuilder = new ByteArrayOutputStream();
                        // HttpURLConnection throws IOException here for an error status such as
                        // 404 or 500, and the inner catch turns that into an error response.
                        InputStream in = connection.getInputStream();
                        while (true) {
                            // Reads one byte at a time until end of stream; the bytes are decoded
                            // as UTF-8 only after the whole body is read, so multi-byte characters
                            // are not split.
                            int inputChar = in.read();
                            if (inputChar < 0) {
                                break;
                            }
                            responseBuilder.write(inputChar);
                        }
                        String responseText = responseBuilder.toString("UTF-8");
                        AIAPIManager.log("[0]: responseText = " + responseText);
                        connection.disconnect();
                        AIJSONObject aiJsonObj = null;
                        switch (responseFormat) {
                            case Json:
                                AIAPIManager.log("[0]: response format: JSON");
                                Object jsonObj = null;
                                AIAPIManager.log("[0]: json = " + responseText);
                                // An object is tried first, then an array. If the text is neither,
                                // aiJsonObj stays null and the response still counts as successful
                                // with its raw text.
                                try {
                                    jsonObj = new JSONObject(responseText);
                                } catch (JSONException e5) {
                                    AIAPIManager.log("[0]: not match JSONObject");
                                    try {
                                        jsonObj = new JSONArray(responseText);
                                    } catch (JSONException e6) {
                                        AIAPIManager.log("[0]: not match JSONArray");
                                    }
                                }
                                AIAPIManager.log("[0]: intermediateJsonObject = " + jsonObj);
                                if (jsonObj instanceof JSONArray) {
                                    try {
                                        aiJsonObj = new AIJSONObject(AIUtils.jsonToList((JSONArray) jsonObj));
                                    } catch (JSONException e7) {
                                        plainText = e7.getMessage();
                                        return new DeliveryContainer(new AIAPIResponse().setError(plainText), callback);
                                    }
                                } else if (jsonObj instanceof JSONObject) {
                                    try {
                                        aiJsonObj = new AIJSONObject(AIUtils.objectToHashMap(AIUtils.jsonToMap((JSONObject) jsonObj)));
                                    } catch (JSONException e8) {
                                        plainText = e8.getMessage();
                                        return new DeliveryContainer(new AIAPIResponse().setError(plainText), callback);
                                    }
                                } else {
                                    AIAPIManager.log("[0]: JSON top-level support only array and object");
                                }
                                AIAPIManager.log("[0]: jsonObject = " + aiJsonObj);
                                break;
                            default:
                                AIAPIManager.log("[0]: response format: Plain Text");
                                break;
                        }
                        // The success flag and raw text are set for both formats; the parsed
                        // object is null for plain text or unparsable JSON.
                        return new DeliveryContainer(new AIAPIResponse(true, responseText).setJsonObject(aiJsonObj), callback);
                    } catch (IOException e9) {
                        connection.disconnect();
                        plainText = e9.getMessage();
                        AIAPIManager.log("[0]: IOException: message = " + plainText);
                        return new DeliveryContainer(new AIAPIResponse().setError(plainText), callback);
                    }
                } catch (IOException e10) {
                    AIAPIManager.log("[0]: doInput = " + connection.getDoInput());
                    AIAPIManager.log("[0]: doOutput = " + connection.getDoOutput());
                    plainText = e10.getMessage();
                    return new DeliveryContainer(new AIAPIResponse().setError(plainText), callback);
                }
            }

            // In asynchronous mode this runs on the main thread through onPostExecute. A null
            // container yields null with no callback. Otherwise the callback, if set, receives the
            // response, and the same response is returned.
            AIAPIResponse completion(DeliveryContainer container) {
                AIAPIManager.log("[0]: container = " + container);
                AIAPIManager.log("[0]: end request task");
                if (container == null) {
                    AILog.d("[0]: error: container is null");
                    return null;
                }
                if (container.callback != null) {
                    AIAPIManager.log("[0]: invoke callback");
                    container.callback.call(container.response);
                } else {
                    AIAPIManager.log("[0]: callback is null");
                }
                return container.response;
            }
        };
        // The synchronous path returns whatever completion returned.
        if (synchronousRequest) {
            return requestTask.execute(true);
        }
        requestTask.execute(new Void[0]);
        return null;
    }
}
