/*
 * Shared Retrofit setup for the service classes. A single OkHttpClient with 40-second connect,
 * write and read timeouts is used by every instance, along with a lenient Gson. getMainInstance
 * parses responses into model objects through Gson. getOtherInstance uses the scalars converter,
 * which returns raw String bodies. Both read the base URL from ServerData on each call, so a
 * changed server URL applies to the next instance built.
 */
package com.belbevo.services;

import com.belbevo.utils.ServerData;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class BaseService {
    private static final int TIMEOUT = 40;
    private static final int READ_TIMEOUT = 40;
    private static final int WRITE_TIMEOUT = 40;
    /**
     * Lenient mode lets Gson accept loosely formed JSON, such as unquoted names or strings,
     * instead of failing the call.
     */
    private static Gson gson = new GsonBuilder().setLenient().create();
    /**
     * One static client means every Retrofit instance built here shares its connection pool and
     * timeouts.
     */
    protected static OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
            .build();

    public static Gson getGson() {
        return gson;
    }

    public static Retrofit getMainInstance() {
        return getBuilder().build();
    }

    public static Retrofit getOtherInstance() {
        return new Retrofit.Builder()
                .baseUrl(ServerData.getInstance().getServerUrl())
                .client(okHttpClient)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();
    }

    private static Retrofit.Builder getBuilder() {
        return new Retrofit.Builder()
                .baseUrl(ServerData.getInstance().getServerUrl())
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson));
    }
}
