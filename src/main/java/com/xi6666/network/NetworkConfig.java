package com.xi6666.network;

/**
 * The service the app's injected models talk to the back end through.
 */
public class NetworkConfig {
    public final ApiService apiService;

    public NetworkConfig(ApiService apiService) {
        this.apiService = apiService;
    }
}
