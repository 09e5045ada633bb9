/*
 * Provides OkHttp helpers: a connectivity check, a factory for a cached client, and request
 * methods. Each request method derives a per-call client from a caller-supplied base client
 * through newBuilder, so the calls share that client's pools and cache while overriding its
 * timeouts. doPost with a map builds a form body and runs asynchronously; doGet blocks and returns
 * the body text.
 */
package manage.breathe.com.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.File;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import manage.breathe.com.retrofit.LogCheckTimeInterceptor;
import manage.breathe.com.retrofit.LogInterceptor;
import manage.breathe.com.utils.AESUtils;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class NetWork {

    /**
     * Milliseconds, used with TimeUnit.MILLISECONDS: 60*1000 = 60000 ms = 60 s for connect, write
     * and read. initOkHttpClient uses its own 15 s and 20 s values instead.
     */
    public static final int TIMEOUT =60*1000;

    //判断是否存在网络连接
    public static boolean isNetworkAvailable(Context con) {
        // getSystemService can return null, which the following check turns into false.
        ConnectivityManager cm = (ConnectivityManager) con
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        // Null when there is no active default network, which is also reported as false.
        NetworkInfo ni = cm.getActiveNetworkInfo();
        if (ni != null) {
            return ni.isConnected();
        }
        return false;
    }

    public static OkHttpClient initOkHttpClient(Context context, OkHttpClient okHttpClient) {
        //指定缓存路径,缓存大小10Mb
        File cache = context.getExternalCacheDir();
        // getExternalCacheDir returns null when shared storage is unavailable, so fall back to the
        // app's internal cache directory.
        if (cache == null) {
            cache = context.getCacheDir();
        }
        // 1024 * 1024 * 10 = 10,485,760 bytes, a 10 MiB disk cache.
        Cache cache1 = new Cache(cache.getAbsoluteFile(), 1024 * 1024 * 10);
        // Returns a new client; the client passed in keeps its own settings.
        return okHttpClient.newBuilder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .cache(cache1)
                .build();
    }

    /**
     * mapParams must not be null, because keySet is called on it before any null test.
     */
    public static void doPost(OkHttpClient okHttpClient, String url, Map<String, String> mapParams, Callback callback) {
        OkHttpClient okHttpClient1 = okHttpClient.newBuilder()
                .connectTimeout(TIMEOUT, TimeUnit.MILLISECONDS)
                .writeTimeout(TIMEOUT, TimeUnit.MILLISECONDS)
                .readTimeout(TIMEOUT, TimeUnit.MILLISECONDS)
                .build();

        // Only this variant adds LogCheckTimeInterceptor; the parameterless doPost adds
        // LogInterceptor instead.
        OkHttpClient client = okHttpClient1.newBuilder()
                .addInterceptor(new LogCheckTimeInterceptor())
                .build();
        FormBody.Builder formBody = new FormBody.Builder();
        // Joins the values with no separator, in the map's keySet order, e.g. {a=1, b=2} iterated
        // in that order gives "12", so the result depends on the map implementation's ordering.
        StringBuffer all=new StringBuffer();

        for (String key : mapParams.keySet()) {
            formBody.add(key, mapParams.get(key));
            all.append(mapParams.get(key));
        }
        if (mapParams != null) {
            // Writes the AES output under "key" into the caller's map after the form body was
            // filled, so the request body built below does not contain it. An existing "key" entry
            // is overwritten after its old value was already sent and concatenated.
            mapParams.put("key",
                    AESUtils.encrypt(HttpUrlTool.SECRETKEY,all.toString()));
        }

        // max-stale of 365 days tells caches that a stale stored response up to a year old is
        // acceptable for this request.
        Request request = new Request.Builder()//创建Request 对象。
                .url(url)
                .post(formBody.build())//传递请求体
                .cacheControl(
                        new CacheControl.Builder().maxStale(365, TimeUnit.DAYS)
                                .build()).build();
        // Returns at once; OkHttp calls the callback on its dispatcher thread, not on the Android
        // main thread.
        client.newCall(request).enqueue(callback);
    }

    /**
     * post 无参
     * post method 无参的请求 目前只支持 post形式的请求
     */

    public static void doPost(OkHttpClient okHttpClient, String url, Callback callback) {
        OkHttpClient okHttpClient1 = okHttpClient.newBuilder()
                .connectTimeout(TIMEOUT, TimeUnit.MILLISECONDS)
                .writeTimeout(TIMEOUT, TimeUnit.MILLISECONDS)
                .readTimeout(TIMEOUT, TimeUnit.MILLISECONDS)
                .build();
        //表单体
        FormBody.Builder formBody = new FormBody.Builder();

        OkHttpClient client = okHttpClient1.newBuilder()
                .addInterceptor(new LogInterceptor())
                .build();
        // Posts an empty form body with the same max-stale cache header as the map variant.
        Request request = new Request.Builder()//创建Request 对象。
                .url(url)
                .post(formBody.build())//传递请求体
                .cacheControl(
                        new CacheControl.Builder().maxStale(365, TimeUnit.DAYS)
                                .build()).build();
        client.newCall(request).enqueue(callback);
    }

    /**
     * Get 请求
     * Get method 请求
     * @return 获得返回后的原始json数据
     */

    public static String doGet(OkHttpClient okHttpClient,String url) throws Exception {
        // execute blocks the calling thread, so on Android this must not run on the main thread.
        OkHttpClient okHttpClient1 = okHttpClient.newBuilder()
                .connectTimeout(TIMEOUT, TimeUnit.MILLISECONDS)
                .writeTimeout(TIMEOUT, TimeUnit.MILLISECONDS)
                .readTimeout(TIMEOUT, TimeUnit.MILLISECONDS)
                .build();

        Request request = new Request.Builder().url(url).build();
        // The status code is not checked, so error pages are returned as text too; string() reads
        // the whole body into memory and closes it.
        return okHttpClient1.newCall(request).execute().body().string();

    }
    /**
     * Asynchronous GET with the 60 s timeouts and no interceptor or cache header; the callback
     * gets the whole Response and must read and close its body.
     */
    public static void doGetVideo(OkHttpClient okHttpClient, String url,Callback callback) {
        OkHttpClient okHttpClient1 = okHttpClient.newBuilder()
                .connectTimeout(TIMEOUT, TimeUnit.MILLISECONDS)
                .writeTimeout(TIMEOUT, TimeUnit.MILLISECONDS)
                .readTimeout(TIMEOUT, TimeUnit.MILLISECONDS)
                .build();

        Request request = new Request.Builder().url(url).build();
        okHttpClient1.newCall(request).enqueue(callback);

    }
}
