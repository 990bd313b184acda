/*
 * Holds the REST service and turns refused calls into ServerApiException for Rx streams: both
 * transformers send every error through toServerError, which parses an HTTP error body with a Gson
 * that registers ApiError's deserializer.
 */
package h.project.tools.data.network.api.client;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.norbenor.app.common.data.models.data.rest.responces.ApiError;
import com.norbenor.base.data.exceptions.ServerApiException;

import h.project.tools.data.network.api.ApiService;
import io.reactivex.Completable;
import io.reactivex.CompletableTransformer;
import io.reactivex.Single;
import io.reactivex.SingleTransformer;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    public final ApiService apiService;

    public ApiClient(ApiService apiService) {
        this.apiService = apiService;
    }

    /** The REST service at the address of the setting ApiService.API_URL. */
    public static ApiService createService() {
        // Without the property the base URL is the loopback address; it ends with a slash, as
        // Retrofit requires of a base URL.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty(ApiService.API_URL, "http://127.0.0.1/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    /** A refused call's ApiError (the reply's body) as a ServerApiException; other errors pass. */
    public static <T> SingleTransformer<T, T> apiErrors() {
        // Successful values pass unchanged; only the error is swapped.
        return upstream -> upstream.onErrorResumeNext(error -> Single.error(toServerError(error)));
    }

    public static CompletableTransformer apiErrorsCompletable() {
        return upstream -> upstream.onErrorResumeNext(error -> Completable.error(toServerError(error)));
    }

    private static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(ApiError.class, new ApiError.ApiErrorJsonSerializer()).create();

    public static Throwable toServerError(Throwable error) {
        // Network and conversion errors pass through as they are.
        if (!(error instanceof HttpException)) {
            return error;
        }
        HttpException httpError = (HttpException) error;
        try {
            // A missing or empty body, or text that is not an ApiError, throws here and falls to
            // the catch.
            ApiError apiError = GSON.fromJson(httpError.response().errorBody().string(), ApiError.class);
            return new ServerApiException(httpError.code(), apiError.code, apiError.message, apiError.payload);
        } catch (Exception notAnApiError) {
            // Any parse failure keeps only the status, e.g. a 502 whose body is an HTML page
            // becomes ServerApiException(502).
            return new ServerApiException(httpError.code());
        }
    }
}
