/*
 * Singleton wrapper around one shared OkHttpClient that builds requests, enqueues them and routes
 * results back to a NetCallback on the main thread. getInstance builds the client once, with a
 * persistent cookie jar, a disk cache and any DNS, proxy or certificates set beforehand.
 * Asynchronous get, post and upload calls go through enqueueCall, which registers the Call with
 * the callback and hands the response to ResponseCallback. Errors and successes are posted to the
 * main handler through postDelayed2. download streams a response to a file with DownloadListener
 * callbacks, while getSync and postSync block the calling thread.
 */
package com.valrovel.myokhttp;

import android.text.TextUtils;

import com.valrovel.baseutils.AppUtils;
import com.valrovel.myokhttp.cookie.persistence.PersistentCookieStore;
import com.valrovel.myokhttp.cookiejar.PersistentCookieJar;
import com.valrovel.myokhttp.cookiejar.cache.MemoryCookieStore;
import com.valrovel.myokhttp.interfaces.NetCallback;
import com.valrovel.myokhttp.ssl.SslSocketHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Cookie;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.Dns;

@SuppressWarnings("unused")
public class HttpEngine {

    public static final String CODE_SERVER_ERROR = "90001";
    public static final String CODE_ACCOUNT_ERROR = "1001";
    /**
     * Matched against the raw HTTP status in ResponseCallback: 620 schedules a TokenRetryRunnable
     * after 200 ms, 630 becomes a network error, and 640 is dropped with no callback.
     */
    public static final int CODE_TOKEN_EXPIRED = 620;
    public static final int CODE_NETWORK_ERROR = 630;
    public static final int CODE_NO_CONTENT = 640;


    private static final String CACHE_DIR_NAME = "okhttp_cache";
    /**
     * Disk cache limit of 50 MiB (52,428,800 bytes), kept under okhttp_cache in the app cache
     * directory.
     */
    private static final int CACHE_SIZE = 50 * 1024 * 1024;

    @SuppressWarnings("unused")
    public static long lastUpdateTime = 0;

    /**
     * Created when the class loads; the OkHttpClient itself is built lazily by getInstance.
     */
    private static HttpEngine INSTANCE = new HttpEngine();
    private static OkHttpClient client;
    private static PersistentCookieJar cookieJar;
    /**
     * These three are read only while the client is being built, so their setters must run before
     * the first getInstance call to have any effect.
     */
    private static InputStream certificates[] = null;
    private static Dns dns;
    private static Proxy proxy;


    private HttpEngine() {
    }

    private String withHttps(String url) {
        if (url.startsWith("http://")) {
            url = String.format("https://%s", url.substring("http://".length()));
        } else if (!url.startsWith("https")) {
            url = String.format("https://%s", url);
        }
        return url;
    }

    public static List<Cookie> getCookies() {
        if (cookieJar != null) {
            return cookieJar.getAllCookies();
        } else {
            return new ArrayList<>();
        }
    }

    public static HttpEngine getInstance() {

        // Double-checked locking on client: the null test outside the lock skips synchronization
        // once the client is built, and the test inside keeps two racing threads from building two
        // clients.
        if (client == null) {
            synchronized (HttpEngine.class) {
                if (client == null) {
                    // Cookies are held in memory and persisted through the app context, so
                    // AppUtils must already have a context here.
                    cookieJar = new PersistentCookieJar(new MemoryCookieStore(), new PersistentCookieStore(AppUtils.getContext()));
                    OkHttpClient.Builder builder = new OkHttpClient.Builder()
                            .connectTimeout(25, TimeUnit.SECONDS)
                            .readTimeout(40, TimeUnit.SECONDS)
                            .writeTimeout(40, TimeUnit.SECONDS)
                            .cookieJar(cookieJar)
                            .cache(new Cache(new File(AppUtils.getContext().getCacheDir(), CACHE_DIR_NAME), CACHE_SIZE));

                    if (dns != null) {
                        builder.dns(dns);
                    }

                    if (proxy != null) {
                        builder.proxy(proxy);
                    }

                    // When no SSL config is produced, the builder keeps OkHttp's default socket
                    // factory and trust manager.
                    final SslSocketHelper.SslConfig config = SslSocketHelper.createSslConfig(certificates, null, null);
                    if (config != null) {
                        builder.sslSocketFactory(config.sslSocketFactory, config.trustManager);

                    }

                    client = builder.build();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Returns null until getInstance has run once.
     */
    public static OkHttpClient getClient() {
        return client;
    }

    public static void clearCookies() {
        if (cookieJar != null) {
            cookieJar.clear();
        }
    }

    /**
     * Wraps the error so that netError runs on the main thread rather than on OkHttp's callback
     * thread.
     */
    final void notifyError(int code, Exception error, NetCallback callback) {
        postRunnable(new NetErrorRunnable(code, error, callback), callback);
    }

    final void postRunnable(Runnable r, NetCallback callback) {
        postDelayed2(r, callback, 0);
    }

    /**
     * Every result runnable goes through here: it is posted to the main handler and also
     * registered with the callback, so callback must not be null.
     */
    final void postDelayed2(Runnable r, NetCallback callback, long millis) {
        AppUtils.getMainHandler().postDelayed(r, millis);
        callback.addRunnable(r);
    }

    /**
     * The call is registered with the callback before it is enqueued, and ResponseCallback removes
     * it when a result or failure arrives. The client argument is used as given.
     */
    private Call enqueueCall(Request request, int code, NetCallback callback, RequestBuilder requestBuilder, OkHttpClient client) {
        Call call = client.newCall(request);
        if (callback != null) {
            callback.addCall(call);
        }
        call.enqueue(new ResponseCallback(this, callback, call, code, requestBuilder));
        return call;
    }

    public static void setCertificates(InputStream[] certificates) {
        HttpEngine.certificates = certificates;
    }

    public static void setDns(Dns dns) {
        HttpEngine.dns = dns;
    }

    public static void setProxy(Proxy proxy) {
        HttpEngine.proxy = proxy;
    }


    /**
     * onStart runs on the calling thread; every later listener callback fires on OkHttp's
     * background thread.
     */
    public void download(final String url, final File file, final DownloadListener listener) {
        listener.onStart(url);
        // FORCE_NETWORK bypasses the disk cache, so the file comes from the server.
        Request request = new Request.Builder().url(withHttps(url)).cacheControl(CacheControl.FORCE_NETWORK).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Passes the URL rather than the exception, so listeners do not receive the
                // failure cause.
                listener.onError(url);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[1024];
                int len = 0;
                FileOutputStream fos = null;

                try {
                    is = response.body().byteStream();
                    if (!response.isSuccessful()) {
                        // A non-2xx status is routed through onFailure, so the listener gets
                        // onError and no file is written.
                        onFailure(call, new IOException("HTTP " + response.code()));
                        return;
                    }
                    long total = response.body().contentLength();
                    long current = 0;

                    // Creates any missing parent directories; FileOutputStream then creates the
                    // file or truncates an existing one.
                    file.getParentFile().mkdirs();
                    file.createNewFile();
                    fos = new FileOutputStream(file);
                    while ((len = is.read(buf)) != -1) {
                        current += len;
                        fos.write(buf, 0, len);

                        // Progress needs a known length: with 512 of 2048 bytes read it reports
                        // 512*100/2048 = 25, and when the length is unknown (-1) no progress is
                        // reported.
                        if (total > 0) {
                            listener.onProgress((int) (current * 100 / total), url);
                        }
                    }

                    fos.flush();

                    // An IOException thrown by onFileSaved lands in the catch below, so the
                    // listener sees onError and onFinish is skipped.
                    listener.onFileSaved(file, url);
                    listener.onFinish(file, url);
                    fos.close();
                } catch (IOException e) {
                    onFailure(call, e);
                } finally {
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        if (is != null)
                            is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Plain GET with no headers or query and cache policy 0, which forces the network when it is
     * reachable.
     */
    public Call get(final String url, int code, NetCallback callback) {
        return getWithParams(url, null, code, callback);
    }

    public Call getWithParams(String url, RequestBuilder requestBuilder, int code, NetCallback callback) {
        return executeGet(url, requestBuilder, code, callback, 0, client);
    }

    public Call executeGet(String url, RequestBuilder requestBuilder, int code, NetCallback callback, int cachePolicy, OkHttpClient client) {
        Request.Builder requestBuilder1 = new Request.Builder().get();
        if (requestBuilder != null) {
            Map<String, String> headers = requestBuilder.getHeaders();
            HttpRequests.addHeaders(requestBuilder1, headers);
            // The query string is appended directly to url and begins with "?", so "/list" plus
            // {page:"2"} gives "/list?page=2".
            url += requestBuilder.buildQueryString();
        }
        requestBuilder1.url(withHttps(url));
        // Applied after the URL is set; when offline, no cache header is added and OkHttp's normal
        // cache rules apply.
        HttpRequests.setCachePolicy(requestBuilder1, cachePolicy);
        Request request = requestBuilder1.build();
        return enqueueCall(request, code, callback, requestBuilder, client);
    }


    /**
     * Blocks the calling thread and returns the raw Response, which the caller must close; no
     * cache policy is set and no NetCallback is involved.
     */
    public Response getSync(String url, RequestBuilder builder) throws IOException {
        Request.Builder requestBuilder = new Request.Builder().get();
        if (builder != null) {
            Map<String, String> headers = builder.getHeaders();
            HttpRequests.addHeaders(requestBuilder, headers);
            url += builder.buildQueryString();
        }
        requestBuilder.url(withHttps(url));
        Request request = requestBuilder.build();
        return client.newCall(request).execute();
    }


    public Call post(final String url, RequestBuilder requestBuilder, int code, NetCallback callback) {
        return executePost(url, requestBuilder, code, callback, 0, client);
    }

    /**
     * HttpRequests.buildRequest decides whether the body is JSON or form fields; the client
     * argument is used as given.
     */
    public Call executePost(String url, RequestBuilder requestBuilder, int code, NetCallback callback, int cachePolicy, OkHttpClient client) {
        Request.Builder builder = HttpRequests.buildRequest(withHttps(url), requestBuilder);
        HttpRequests.setCachePolicy(builder, cachePolicy);
        Request request = builder.build();
        return enqueueCall(request, code, callback, requestBuilder, client);
    }

    /**
     * Blocking POST that skips the cache; the caller must close the returned Response.
     */
    public Response postSync(String url, RequestBuilder builder) throws IOException {
        Request request = HttpRequests.buildRequest(withHttps(url), builder)
                .cacheControl(CacheControl.FORCE_NETWORK)
                .build();
        return client.newCall(request).execute();
    }

    /**
     * @param url          请求地址
     * @param requestBuilder 附件参数
     * @param fileKey      上传文件的key
     * @param file         需要上传的文件
     * @param code         请求码
     * @param callback     回调
     */
    public Call upload(String url, RequestBuilder requestBuilder, String fileKey, File file, int code, NetCallback callback, OkHttpClient client) {
        // Fails fast before any request is built when no file is given.
        if (file == null) {
            throw new IllegalArgumentException("请设置上传文件");
        }

        Request.Builder builder = new Request.Builder()
                .url(withHttps(url));

        // The file is sent as application/octet-stream under fileKey, with its own name as the
        // part filename.
        RequestBody requestFile = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
        multipartBuilder.addFormDataPart(fileKey, file.getName(), requestFile);
        if (requestBuilder != null) {
            Map<String, String> headers = requestBuilder.getHeaders();
            HttpRequests.addHeaders(builder, headers);

            String value;
            Map<String, Object> params = requestBuilder.getParams();
            if (params != null && !params.isEmpty()) {
                for (Map.Entry<String, Object> pair : params.entrySet()) {
                    String key = pair.getKey();
                    // Every extra parameter must be a String, otherwise this cast throws
                    // ClassCastException; empty strings are sent as empty form fields.
                    value = (String) pair.getValue();
                    if (TextUtils.isEmpty(value)) {
                        value = "";
                    }
                    if (key != null && value != null) {
                        multipartBuilder.addFormDataPart(key, value);
                    }
                }
            }
        }
        builder.post(multipartBuilder.build());
        // A null client argument falls back to the shared client, unlike in executeGet and
        // executePost.
        return enqueueCall(builder.build(), code, callback, requestBuilder, client == null ? HttpEngine.client : client);
    }

    /**
     * Carries a request code and an exception to callback.netError when it is posted on the main
     * handler.
     */
    private static class NetErrorRunnable implements Runnable {
        private NetCallback callback;
        private int code;
        private Exception exception;

        public NetErrorRunnable(int code, Exception exception, NetCallback callback) {
            this.code = code;
            this.exception = exception;
            this.callback = callback;
        }

        @Override
        public void run() {
            callback.netError(code, exception);
        }
    }
}
