package com.valrovel.myokhttp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import com.valrovel.baseutils.ApiUrls;
import com.valrovel.baseutils.AppConstants;
import com.valrovel.baseutils.SpUtils;
import com.valrovel.cn.TestSupport;
import com.valrovel.cn.bean.ConfigBean;
import com.valrovel.cn.presenter.MyPresenter;
import com.valrovel.cn.util.PublicHttpParams;
import com.valrovel.cn.util.UserManager;
import com.valrovel.myokhttp.interfaces.NetCallback;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.FileInputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import okhttp3.Call;

/**
 * The myokhttp stack as the presenters use it: requests reach the server, answers arrive parsed on
 * the main thread, and the status codes and headers the app relies on.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpEngineTest {

    /** A local HTTPS server that answers /status/N with status N and records the request headers. */
    private static HttpsServer local;
    /**
     * The server's handler thread fills this map and the test thread reads it. ConcurrentHashMap
     * cannot hold null, so a header the request lacks is stored as the text "null" through
     * String.valueOf.
     */
    private static final Map<String, String> seenHeaders = new ConcurrentHashMap<>();

    @BeforeClass
    public static void startServers() throws Exception {
        TestSupport.startServer();
        char[] pass = "changeit".toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        // The keystore path comes from the stub.keystore system property. If it is unset,
        // System.getProperty gives null, the FileInputStream constructor throws, and no test in
        // the class runs.
        try (FileInputStream in = new FileInputStream(System.getProperty("stub.keystore"))) {
            ks.load(in, pass);
        }
        // The same password unlocks both the keystore and the key inside it.
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass);
        SSLContext ssl = SSLContext.getInstance("TLS");
        // Null trust managers and a null random source select the platform defaults; only the
        // server's own key is supplied.
        ssl.init(kmf.getKeyManagers(), null, null);
        // The port is fixed at 8443, which the test URLs name as localhost:8443. A backlog of 0
        // lets the system choose its default queue length.
        local = HttpsServer.create(new InetSocketAddress("127.0.0.1", 8443), 0);
        local.setHttpsConfigurator(new HttpsConfigurator(ssl));
        local.createContext("/", exchange -> {
            for (String name : new String[]{"version", "platform", "x-token"}) {
                seenHeaders.put(name, String.valueOf(exchange.getRequestHeaders().getFirst(name)));
            }
            String path = exchange.getRequestURI().getPath();
            // For /status/620, substring(8) drops the eight characters of "/status/" and gives
            // 620. Any other path, such as /echo, answers 200, and a non-numeric tail would throw
            // inside the handler.
            int status = path.startsWith("/status/") ? Integer.parseInt(path.substring(8)) : 200;
            byte[] body = "{\"code\":\"0\",\"message\":\"ok\",\"data\":{}}".getBytes("UTF-8");
            // The length is given up front, so exactly these bytes must be written before close.
            exchange.sendResponseHeaders(status, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        local.start();
    }

    @AfterClass
    public static void stopLocal() {
        // A delay of 0 stops the server at once, without waiting for exchanges in progress.
        local.stop(0);
    }

    /**
     * Runs both before and after each test, so tokens stored by the header test cannot carry over
     * into the others.
     */
    @Before
    @After
    public void loggedOut() {
        UserManager.saveToken("");
        SpUtils.putString(AppConstants.VISITOR_TOKEN_KEY, "");
    }

    @Test
    public void presenterRequestArrivesParsedOnTheMainThread() {
        Recorder recorder = new Recorder();
        new MyPresenter(recorder).queryConfig(ConfigBean.class, 7);

        assertTrue(TestSupport.waitFor(() -> recorder.response != null));
        assertSame(Looper.getMainLooper().getThread(), recorder.thread);
        assertEquals(7, recorder.requestCode);
        assertTrue(recorder.response.success);
        ConfigBean config = (ConfigBean) recorder.response.result;
        assertFalse(config.getData().getLoginType().isEmpty());
    }

    @Test
    public void serverErrorCodeGivesFailureWithItsMessage() {
        Recorder recorder = new Recorder();
        // A wrong password must still come back through netSuccess, as a response with success
        // false, a code other than "0" and a non-empty message, rather than through netError.
        new MyPresenter(recorder).accountLogin("13900000000", "wrong-password", ConfigBean.class, 1);

        assertTrue(TestSupport.waitFor(() -> recorder.response != null));
        assertFalse(recorder.response.success);
        assertFalse("0".equals(recorder.response.code));
        assertFalse(recorder.response.message.isEmpty());
    }

    @Test
    public void unreachableHostGivesNetError() {
        Recorder recorder = new Recorder();
        // The .invalid top-level domain never resolves, so the engine must report the failure
        // through netError as an IOException and must never call netSuccess.
        HttpEngine.getInstance().post("https://nowhere.invalid/api", new RequestBuilder(ConfigBean.class, new PublicHttpParams()), 3, recorder);

        assertTrue(TestSupport.waitFor(() -> recorder.error != null));
        assertTrue(recorder.error instanceof IOException);
        assertNull(recorder.response);
    }

    @Test
    public void statusCodesBeforeTheBody() {
        Recorder expired = new Recorder();
        Recorder networkError = new Recorder();
        Recorder noContent = new Recorder();
        HttpEngine engine = HttpEngine.getInstance();
        // Statuses 620, 630 and 640 are each expected to take a different path before the body is
        // read, even though all three carry the same JSON body.
        engine.get("https://localhost:8443/status/620", 1, expired);
        engine.get("https://localhost:8443/status/630", 2, networkError);
        engine.get("https://localhost:8443/status/640", 3, noContent);

        // Waits only for the 620 and 630 answers, because 640 is expected to produce no callback
        // at all.
        assertTrue(TestSupport.waitFor(() -> expired.error != null && networkError.error != null));
        assertEquals("网络错误", networkError.error.getMessage());
        assertEquals("token已更新，请重试", expired.error.getMessage());
        // the 640 answer was sent with the others: it is dropped without any callback
        long until = System.currentTimeMillis() + 500;
        TestSupport.waitFor(() -> System.currentTimeMillis() > until);
        assertEquals(0, noContent.calls);
    }

    @Test
    public void commonHeadersCarryVisitorThenUserToken() {
        // The stored version is expected in the version header, and platform is expected to be
        // android.
        SpUtils.putString(AppConstants.VERSION_KEY, "1.0.0");
        SpUtils.putString(AppConstants.VISITOR_TOKEN_KEY, "visitor-token");
        Recorder first = new Recorder();
        // The response class is null here. The test waits on calls, so either callback counts;
        // only the headers the server saw matter.
        HttpEngine.getInstance().getWithParams("https://localhost:8443/echo", new RequestBuilder(null, new PublicHttpParams()), 1, first);
        assertTrue(TestSupport.waitFor(() -> first.calls > 0));
        assertEquals("1.0.0", seenHeaders.get("version"));
        assertEquals("android", seenHeaders.get("platform"));
        assertEquals("visitor-token", seenHeaders.get("x-token"));

        // The user token is saved while the visitor token is still stored, so x-token must now
        // carry the user token: it wins over the visitor one.
        UserManager.saveToken("user-token");
        Recorder second = new Recorder();
        HttpEngine.getInstance().getWithParams("https://localhost:8443/echo", new RequestBuilder(null, new PublicHttpParams()), 1, second);
        assertTrue(TestSupport.waitFor(() -> second.calls > 0));
        assertEquals("user-token", seenHeaders.get("x-token"));
        assertTrue(ApiUrls.CONFIG_URL.startsWith("https://"));
    }

    /**
     * Keeps the last callback's values. The fields are volatile so that values written on the
     * callback thread are visible to the polling test thread. addCall, removeCall and addRunnable
     * ignore their arguments.
     */
    static class Recorder implements NetCallback {
        volatile HttpResponse response;
        volatile Throwable error;
        volatile Thread thread;
        volatile int requestCode;
        volatile int calls;

        @Override
        public void addCall(Call call) {
        }

        @Override
        public void removeCall(Call call) {
        }

        @Override
        public void addRunnable(Runnable runnable) {
        }

        @Override
        public void netSuccess(int requestCode, HttpResponse response) {
            this.thread = Thread.currentThread();
            this.requestCode = requestCode;
            this.response = response;
            calls++;
        }

        @Override
        public void netError(int requestCode, Throwable throwable) {
            this.thread = Thread.currentThread();
            this.error = throwable;
            calls++;
        }
    }
}
