/*
 * Builds and caches two Retrofit instances that share the same OkHttp settings. One converts
 * bodies with a lenient Gson and the other with ToStringConverterFactory, so replies arrive as raw
 * strings. Each getter builds its instance on its first call and returns that same object
 * afterwards.
 */
package com.app.rest;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

   public static final String SERVICE_URL = "https://service.example/";
    public static final String SERVICE_URL_FOR_PDF = "https://service.example/";


    private static Retrofit retrofit = null, retrofitS = null;


    public static Retrofit getClient(String BASE_URL) {
        // Once an instance exists, the BASE_URL of later calls is ignored and the first caller's
        // URL stays in use.
        if (retrofit == null) {
            OkHttpClient defaultHttpClient = new OkHttpClient();

            Dispatcher dispatcher;
            dispatcher = new Dispatcher();
            // Allows up to 20 requests in flight at once on this client; any beyond that wait in
            // the dispatcher's queue.
            dispatcher.setMaxRequests(20);

            // newBuilder starts from the default client's settings and overrides only the
            // dispatcher and the three timeouts.
            defaultHttpClient = defaultHttpClient.newBuilder()
                    .dispatcher(dispatcher)
                    .connectTimeout(2, TimeUnit.MINUTES)
                    .readTimeout(120, TimeUnit.SECONDS)
                    .writeTimeout(65, TimeUnit.SECONDS)
                    .build();

            // Lenient parsing accepts JSON that strict Gson rejects, such as unquoted names or
            // single-quoted strings.
            Gson gson = new GsonBuilder()
                    .setLenient()
                    .create();
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(defaultHttpClient)
                    .build();
        }
        return retrofit;
    }

    public static Retrofit getClientString(String BASE_URL) {
        // Cached apart from retrofit, so both converters can be used side by side; its first
        // BASE_URL also stays in use.
        if (retrofitS == null) {
            OkHttpClient defaultHttpClient = new OkHttpClient();

            Dispatcher dispatcher;
            dispatcher = new Dispatcher();
            dispatcher.setMaxRequests(20);

            defaultHttpClient = defaultHttpClient.newBuilder()
                    .dispatcher(dispatcher)
                    .connectTimeout(2, TimeUnit.MINUTES)
                    .readTimeout(120, TimeUnit.SECONDS)
                    .writeTimeout(65, TimeUnit.SECONDS)
                    .build();

            retrofitS = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(new ToStringConverterFactory())
                    .client(defaultHttpClient)
                    .build();
        }
        return retrofitS;
    }

}
