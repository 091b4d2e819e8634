/*
 * Builds, once per process, the Retrofit client the car-wash screens call: an OkHttp client with a
 * 15-second connect timeout and UserParamsInterceptor, Gson for bodies and RxJava call adapters,
 * all rooted at ApiService.BASE_URL. getInstance is synchronized, so two threads asking at once
 * share one instance.
 */
package com.xi6666.carWash.base.api;

import com.xi6666.network.ApiService;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one CarWashApi of the app. Its client adds the signed-in user's fields to every form and
 * multipart body (UserParamsInterceptor).
 */
public class ApiConfig {
    public static final String baseUrl = ApiService.BASE_URL;

    private static ApiConfig instance;

    public final CarWashApi apiService;

    private ApiConfig() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15L, TimeUnit.SECONDS)
                .addInterceptor(new UserParamsInterceptor())
                .build();
        apiService = new Retrofit.Builder().baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(client)
                .build()
                .create(CarWashApi.class);
    }

    /**
     * Lazily creates the instance on the first call; later calls return the same one, so the
     * client and its interceptor are built only once.
     */
    public static synchronized ApiConfig getInstance() {
        if (instance == null) {
            instance = new ApiConfig();
        }
        return instance;
    }
}
