/*
 * Builds the Retrofit services used for network calls, caching one Retrofit builder and one OkHttp
 * client builder in static fields. createService creates the Retrofit builder on first use, taking
 * the base URL from HOST at that moment and a client from createClient, then builds a fresh
 * Retrofit for each service class. createClient prepares the OkHttp builder once, with an
 * interceptor that adds shared headers to every request, plus a cookie jar, logging and timeouts.
 * A new HOST takes effect only after onCreate clears the cached Retrofit builder.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.net;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.dorrovio.jiesoneframe.config.AppConfig;
import com.dorrovio.jiesoneframe.app.FraApplication;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.LoginInfoBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.LoginInfoManager;
import com.dorrovio.jiesoneframe.utils.PhoneUtils;

import java.io.IOException;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    /**
     * Read only when createService first creates the Retrofit builder; later changes are not seen
     * until onCreate clears that builder.
     */
    public static String HOST = "http://api.example/empV2/";

    private static Retrofit.Builder retrofitBuilder;

    public static String getHost() {
        return HOST;
    }

    public static void setHost(String host) {
        HOST = host;
    }


    /**
     * Never reset here, so headers, cookies, logging and timeouts stay fixed after the first
     * createClient call.
     */
    static OkHttpClient.Builder okHttpBuilder;

    public static <T> T createService(Class<T> clz) {
        if (retrofitBuilder == null) {
            retrofitBuilder = new Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create(new Gson()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(createClient()).baseUrl(getHost());
        }

        Retrofit retrofit = retrofitBuilder.build();
        return retrofit.create(clz);
    }

    public static OkHttpClient createClient() {
        if (okHttpBuilder == null) {
            // 为每个请求添加公共请求头
            Interceptor interceptor = new Interceptor() {
                @Override
                public Response intercept(Interceptor.Chain chain) throws IOException {
                    // Stays empty when no one is logged in or the login result has no tenant id,
                    // and the header is still sent with that empty value.
                    String tenantId = "";
                    LoginInfoBean loginInfoBean = LoginInfoManager.getInstance().getLoginInfo();
                    if (loginInfoBean != null && loginInfoBean.getResult() != null) {
                        LoginInfoBean.ResultBean resultBean = loginInfoBean.getResult();
                        if (!TextUtils.isEmpty(resultBean.getTenantId())) {
                            tenantId = resultBean.getTenantId();
                        }
                    }
                    // Values are read for each request, so a login or logout between calls changes
                    // the tenantId header; device id, model and imei fall back to "0" when empty,
                    // and requestUUID is new every time.
                    Request request = chain.request()
                            .newBuilder()
                            .addHeader("param", "json")
                            .addHeader("terminal", "Android")
                            .addHeader("identityKey", TextUtils.isEmpty(NetUtils.getDeviceId(FraApplication.getAppContext())) ? "0" : NetUtils.getDeviceId(FraApplication.getAppContext()))
                            .addHeader("requestUUID", UUID.randomUUID().toString())
                            .addHeader("tenantId", tenantId)
                            .addHeader("version", "" + PhoneUtils.getVersionCode())
                            .addHeader("systemVersion", PhoneUtils.getSystemVersion())
                            .addHeader("systemModel", TextUtils.isEmpty(PhoneUtils.getSystemModel()) ? "0" : PhoneUtils.getSystemModel())
                            .addHeader("imei", TextUtils.isEmpty(PhoneUtils.getImei(FraApplication.getAppContext())) ? "0" : PhoneUtils.getImei(FraApplication.getAppContext()))
                            .build();
                    return chain.proceed(request);
                }
            };
            HttpLoggingInterceptor log = new HttpLoggingInterceptor();
            log.setLevel(AppConfig.DEBUG ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
            // The header interceptor is added before the logging one, so logged requests already
            // carry the shared headers.
            okHttpBuilder = new OkHttpClient.Builder()
                    .addInterceptor(interceptor)
                    .cookieJar(ClientSupport.create())
                    .addInterceptor(log)
                    .connectTimeout(60L, TimeUnit.SECONDS)
                    .readTimeout(40L, TimeUnit.SECONDS)
                    .writeTimeout(40L, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true);
        }
        // A new OkHttpClient is built on every call from the shared builder after
        // RetrofitUrlManager wraps it.
        OkHttpClient okHttpClient = RetrofitUrlManager.getInstance().with(okHttpBuilder).build();
        return okHttpClient;
    }

    public static void onCreate() {
        // Only the Retrofit builder is dropped; the next createService rebuilds it with the
        // current HOST and a client from the kept OkHttp builder.
        retrofitBuilder = null;
    }

}
