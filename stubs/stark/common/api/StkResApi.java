/*
 * Stand-in for the maker's content client (stark.*), which is not served. It asks the content
 * server for a list of resources over HTTP, off the main thread, and answers on the main thread.
 * The fixed host in the app's urls is replaced by the setting stk.res.host (a system property,
 * default http://127.0.0.1:8711): the stand-in content server in stubs/contentserver.
 */
package stark.common.api;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import stark.common.bean.StkResBean;

public final class StkResApi {
    public static final String HOST_SETTING = "stk.res.host";

    /** What a request answers, on the main thread. */
    public interface Callback {
        void onResult(boolean success, String message, List<StkResBean> list);
    }

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Map<String, List<StkResBean>> CACHE = new ConcurrentHashMap<>();

    private StkResApi() {
    }

    public static Map<String, String> createParamMap(int page, int pageSize) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        return params;
    }

    public static void getTagResourceList(LifecycleOwner owner, String url, Map<String, String> params,
            Callback callback) {
        getTagResourceList(owner, url, params, false, callback);
    }

    /** With cache, a list already served for the same request is answered again from memory. */
    public static void getTagResourceList(LifecycleOwner owner, String url, Map<String, String> params,
            boolean cache, Callback callback) {
        String requestUrl = withParams(toServer(url), params);
        Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            List<StkResBean> list = cache ? CACHE.get(requestUrl) : null;
            String error = null;
            if (list == null) {
                try {
                    list = fetch(requestUrl);
                    CACHE.put(requestUrl, list);
                } catch (Exception e) {
                    error = String.valueOf(e.getMessage());
                }
            }
            List<StkResBean> result = list;
            String message = error;
            main.post(() -> {
                if (owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                    callback.onResult(message == null, message, result);
                }
            });
        });
    }

    /** The url with its scheme and host replaced by the content server's. */
    static String toServer(String url) {
        String base = System.getProperty(HOST_SETTING, "http://127.0.0.1:8711");
        int path = url.indexOf('/', url.indexOf("://") + 3);
        return base + (path < 0 ? "" : url.substring(path));
    }

    private static String withParams(String url, Map<String, String> params) {
        StringBuilder sb = new StringBuilder(url);
        char separator = url.contains("?") ? '&' : '?';
        for (Map.Entry<String, String> entry : params.entrySet()) {
            sb.append(separator).append(URLEncoder.encode(entry.getKey(), StandardCharsets.UTF_8))
                    .append('=').append(URLEncoder.encode(entry.getValue(), StandardCharsets.UTF_8));
            separator = '&';
        }
        return sb.toString();
    }

    private static List<StkResBean> fetch(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IllegalStateException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            try (InputStream in = connection.getInputStream();
                 Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return new Gson().fromJson(reader, new TypeToken<List<StkResBean>>() {
                }.getType());
            }
        } finally {
            connection.disconnect();
        }
    }
}
