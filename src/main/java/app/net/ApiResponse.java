package app.net;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * A Retrofit response as the callbacks read it: body, raw status and headers, error text.
 */
public final class ApiResponse<T> {
    public final T body;
    public final Raw raw;
    public final String errorBody;
    private final boolean successful;

    public ApiResponse(Response<T> response) {
        body = response.body();
        raw = new Raw(response.code(), response.headers());
        successful = response.isSuccessful();
        errorBody = readError(response.errorBody());
    }

    public boolean isSuccessful() {
        return successful;
    }

    private static String readError(ResponseBody error) {
        if (error == null) {
            return null;
        }
        try {
            return error.string();
        } catch (IOException e) {
            return null;
        }
    }

    /** Status code and headers of the HTTP response. */
    public static final class Raw {
        public final int code;
        public final Headers headers;

        public Raw(int code, Headers headers) {
            this.code = code;
            this.headers = headers;
        }
    }
}
