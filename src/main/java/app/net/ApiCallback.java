package app.net;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A Retrofit callback that hands every HTTP response (success or error status) to onSuccess and
 * every failure (no response) to onError.
 */
public interface ApiCallback<T> extends Callback<T> {
    void onSuccess(ApiResponse<T> result);

    void onError(Throwable error);

    @Override
    default void onResponse(Call<T> call, Response<T> response) {
        onSuccess(new ApiResponse<>(response));
    }

    @Override
    default void onFailure(Call<T> call, Throwable t) {
        onError(t);
    }
}
