package com.calretro.cloud.manager;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.calretro.cloud.api.PublicApi;
import com.calretro.cloud.utils.SharedUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the one PublicApi the screens call. The base address is the saved server address
 * (ip_config), else the release server; setting SERVICE to null makes the next call build it
 * again, as IpconfigActivity does after a new address is saved.
 */
public class RetrofitManager {
    /** The release server, the first of IpconfigActivity's presets. */
    public static final String DEFAULT_HOST = "https://erp.corp-cloud.example/";
    /** The header the login token travels in. */
    public static final String TOKEN_HEADER = "token";

    public static PublicApi SERVICE;

    public static PublicApi getDefault() {
        if (SERVICE == null) {
            String host = SharedUtils.getipconfig();
            if (TextUtils.isEmpty(host)) {
                host = DEFAULT_HOST;
            }
            if (!host.endsWith("/")) {
                host = host + "/";
            }
            final String base = host;
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(chain -> {
                        Request request = chain.request();
                        String token = SharedUtils.getToken();
                        // Only the configured server gets the token.
                        if (!TextUtils.isEmpty(token) && request.url().toString().startsWith(base)) {
                            request = request.newBuilder().header(TOKEN_HEADER, token).build();
                        }
                        return chain.proceed(request);
                    })
                    .build();
            Handler main = new Handler(Looper.getMainLooper());
            SERVICE = new Retrofit.Builder()
                    .baseUrl(host)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(main::post)
                    .build()
                    .create(PublicApi.class);
        }
        return SERVICE;
    }
}
