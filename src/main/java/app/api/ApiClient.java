package app.api;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ExclusionStrategy;

import json.FieldMarker;
import json.JsonName;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client of the Songtext API. The base URL is the system property
 * songtext.api.url (default the production URL); callbacks run on the main thread.
 */
public final class ApiClient {
    public static final String BASE_URL_PROPERTY = "songtext.api.url";
    public static final String DEFAULT_BASE_URL = "https://app.songtext.example/";

    private static final Gson GSON = new GsonBuilder()
            .setFieldNamingStrategy(field -> field.isAnnotationPresent(JsonName.class)
                    ? field.getAnnotation(JsonName.class).value() : field.getName())
            .setExclusionStrategies(new ExclusionStrategy() {
                @Override public boolean shouldSkipField(FieldAttributes f) {
                    return f.getAnnotation(FieldMarker.class) == null;
                }

                @Override public boolean shouldSkipClass(Class<?> clazz) {
                    return false;
                }
            })
            .create();

    private static SongtextApi api;
    private static String apiUrl;

    private ApiClient() {
    }

    /** The Gson that maps the models' JsonName keys; also for the X-Pagination header. */
    public static Gson gson() {
        return GSON;
    }

    /** Rebuilt when the base URL property has changed since the last call. */
    public static synchronized SongtextApi getApi() {
        String url = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
        if (api == null || !url.equals(apiUrl)) {
            api = new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create(GSON))
                    .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                    .build()
                    .create(SongtextApi.class);
            apiUrl = url;
        }
        return api;
    }
}
