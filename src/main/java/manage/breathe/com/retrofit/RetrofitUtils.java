/*
 * Builds Retrofit instances over OkHttp clients and hands out ApiService proxies for the app's
 * base URL. Each builder method creates a new OkHttpClient with 60-second read, connect and write
 * timeouts, connection retry and a LogInterceptor. As a result, every call returns a separate
 * client and Retrofit rather than a shared one. The builders differ only in the converter factory
 * they register. The static accessors go through the singleton and create the requested interface
 * on one of these builders.
 */
package manage.breathe.com.retrofit;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.util.concurrent.TimeUnit;

import manage.breathe.com.net.HttpUrlTool;
import manage.breathe.com.netService.ApiService;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitUtils {
    // 设置超时时间
    private final static int DEFAULT_TIME = 60;
    private static RetrofitUtils mInstance;

    // 双重校验锁单例实现
    public static RetrofitUtils getInstance() {
        if (mInstance == null) {
            synchronized (RetrofitUtils.class) {
                if (mInstance == null) {
                    mInstance = new RetrofitUtils();
                }
            }
        }
        return mInstance;
    }


    /**
     * Registers JsonConverterFactory for bodies. Retrofit.Builder throws IllegalArgumentException
     * if the url cannot be parsed or its path does not end in a slash.
     */
    public Retrofit getRetrofit(String url) {
        OkHttpClient client = new OkHttpClient().newBuilder()
                .readTimeout(DEFAULT_TIME, TimeUnit.SECONDS)
                .connectTimeout(DEFAULT_TIME, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIME, TimeUnit.SECONDS)
                .addInterceptor(new LogInterceptor())
                .retryOnConnectionFailure(true)//错误重连
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(url)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(JsonConverterFactory.create())
                .build();
        return retrofit;
    }

    /**
     * Configured exactly like getRetrofit. Within this class, getApiServer is its only caller.
     */
    public Retrofit getRetrofitHome(String url) {
        OkHttpClient client = new OkHttpClient().newBuilder()
                .readTimeout(DEFAULT_TIME, TimeUnit.SECONDS)
                .connectTimeout(DEFAULT_TIME, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIME, TimeUnit.SECONDS)
                .addInterceptor(new LogInterceptor())
                .retryOnConnectionFailure(true)//错误重连
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(url)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(JsonConverterFactory.create())
                .build();
        return retrofit;
    }

    /**
     * Same client setup, but bodies go through Gson's standard converter. Three of the static
     * ApiService accessors use this builder.
     */
    public Retrofit getRetrofitNormal(String url) {
        OkHttpClient client = new OkHttpClient().newBuilder()
                .readTimeout(DEFAULT_TIME, TimeUnit.SECONDS)
                .connectTimeout(DEFAULT_TIME, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIME, TimeUnit.SECONDS)
                .addInterceptor(new LogInterceptor())
                .retryOnConnectionFailure(true)//错误重连
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(url)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit;
    }


    /**
     * Generic accessor for any service interface, built on getRetrofit at BASE_URL. Each call
     * creates a new client and Retrofit.
     */
    public static <T> T getService(Class<T> interfaceClass) {
        T service = getInstance().getRetrofit(HttpUrlTool.BASE_URL).create(interfaceClass);
        return service;
    }

    public static ApiService getApiService() {
        ApiService service = getInstance().getRetrofitNormal(HttpUrlTool.BASE_URL).create(ApiService.class);
        return service;
    }

    public static ApiService getApiServiceHome() {
        ApiService service = getInstance().getRetrofitNormal(HttpUrlTool.BASE_URL).create(ApiService.class);
        return service;
    }

    public static ApiService getApiServiceNormal() {
        ApiService service = getInstance().getRetrofitNormal(HttpUrlTool.BASE_URL).create(ApiService.class);
        return service;
    }

    public static ApiService getApiServer() {
        ApiService service = getInstance().getRetrofitHome(HttpUrlTool.BASE_URL).create(ApiService.class);
        return service;
    }
}
