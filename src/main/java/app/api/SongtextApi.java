/*
 * Declares the Retrofit endpoints that ApiClient.getApi turns into a SongtextApi: each path is
 * resolved against the base URL from the songtext.api.url property, and bodies are mapped by
 * ApiClient's Gson, which reads only FieldMarker fields under their JsonName keys.
 */
package app.api;

import java.util.List;

import draderel.com.model.Device;
import draderel.com.model.FeaturedLyric;
import draderel.com.model.FeaturedTag;
import draderel.com.model.Lyric;
import draderel.com.model.Message;
import draderel.com.model.Tag;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The Songtext web API. Paged lists carry their paging state in the X-Pagination header.
 */
public interface SongtextApi {
    @GET("api/v1/tags/featured")
    Call<List<FeaturedTag>> getFeaturedTags(@Query("page") int page);

    @GET("api/v1/tags/{id}")
    Call<Tag> getTag(@Path("id") int id);

    @GET("api/v1/tags/{id}/lyrics")
    Call<List<Lyric>> getTagLyrics(@Path("id") int tagId, @Query("page") int page);

    @GET("api/v1/lyrics")
    Call<List<Lyric>> getLyrics(@Query("page") int page);

    @GET("api/v1/lyrics/featured")
    Call<List<FeaturedLyric>> getFeaturedLyrics(@Query("page") int page);

    /**
     * The typed text goes out as the q query parameter, which Retrofit URL-encodes.
     */
    @GET("api/v1/lyrics/search")
    Call<List<Lyric>> searchLyrics(@Query("q") String query, @Query("page") int page);

    @GET("api/v1/lyrics/{id}")
    Call<Lyric> getLyric(@Path("id") int id);

    /**
     * DeviceTokenCallback counts the answer as a registration only when its subject equals the
     * token sent.
     */
    @POST("api/v1/devices")
    Call<Message> registerDevice(@Body Device device);
}
