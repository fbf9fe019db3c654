/*
 * init builds the client from a Builder the caller configures. If init has not run, getClient
 * creates a default client instead, and a later call to init replaces that client.
 */
package com.toolkit.android.http;

import okhttp3.OkHttpClient;

/**
 * Holds the app's one OkHttpClient, built from the configuration given to init.
 */
public class HttpManager {

    public static OkHttpClient client;

    public static void init(Configurator configurator) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        configurator.configure(builder);
        client = builder.build();
    }

    public static OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    public interface Configurator {
        void configure(OkHttpClient.Builder builder);
    }
}
