/*
 * Builds a Retrofit implementation of the interface passed to the constructor. Each create() call
 * gets a fresh OkHttp client, Gson converts the bodies, and calls can be returned as RxJava
 * observables.
 */
package com.xi6666.network;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Makes Retrofit services of type T against the app's back end (ApiService.BASE_URL).
 */
public class NetworkFactory<T> {
    private final Class<T> service;

    public NetworkFactory(Class<T> service) {
        this.service = service;
    }

    public T create() {
        // Failed connections are retried, and connecting gives up after 15 seconds; other timeouts
        // keep the client's defaults.
        OkHttpClient client = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .connectTimeout(15L, TimeUnit.SECONDS)
                .build();
        return new Retrofit.Builder().baseUrl(ApiService.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(client)
                .build()
                .create(service);
    }
}
