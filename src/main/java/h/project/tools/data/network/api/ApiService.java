package h.project.tools.data.network.api;

import com.core.app.auth.domain.validation.model.AuthForm;
import com.norbenor.app.common.data.models.data.rest.requests.ResetPasswordRequest;
import com.norbenor.app.common.data.models.data.rest.requests.TokenRequest;
import com.norbenor.app.common.data.models.data.rest.requests.UserUpdateRequest;
import com.norbenor.app.common.data.models.data.rest.responces.ImageUploadingResponse;
import com.norbenor.app.common.data.models.data.rest.responces.UserResponse;
import com.norbenor.app.common.data.models.ui.ChangeLogModel;
import com.norbenor.app.common.data.models.ui.config.MultiPlayerRemoteConfig;

import io.reactivex.Completable;
import io.reactivex.Single;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import org.project.base.domain.usecase.resources.ResourceEntity;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The client's REST service (Retrofit), with the calls the screens make. The code gives no path
 * but the deep links' /api/users/…: the paths are chosen here, once (README), and the stand-in
 * server answers them.
 */
public interface ApiService {
    /** The setting (a system property) that points the client at the server, e.g. http://127.0.0.1:PORT/. */
    String API_URL = "debertz.api.url";

    String SIGN_IN = "api/users/signin";
    String SIGN_UP = "api/users/signup";
    String SOCIAL = "api/users/social/{provider}";
    String CONFIRM = "api/users/confirm";
    String RESEND_CONFIRMATION = "api/users/confirm/resend";
    String RESET_BY_MAIL = "api/users/reset";
    String RESET_BY_TOKEN = "api/users/reset/{token}";
    String UPDATE_USER = "api/users/update";
    String UPLOAD_IMAGE = "api/images";
    String FEATURES = "api/config/features";
    String MULTIPLAYER = "api/config/multiplayer";
    String CHANGELOG = "api/changelog";
    String RESOURCES = "api/resources";
    String RESOURCE = "api/resources/{name}";

    @POST(SIGN_IN)
    Single<UserResponse> signIn(@Body AuthForm form);

    @POST(SIGN_UP)
    Single<UserResponse> signUp(@Body AuthForm form);

    /** A social account's token ("google" or "facebook"). */
    @POST(SOCIAL)
    Single<UserResponse> socialSignIn(@Path("provider") String provider, @Body TokenRequest token);

    @POST(CONFIRM)
    Completable confirmAccount(@Body TokenRequest token);

    /** The signed-in user's, by the access token of the stored session. */
    @POST(RESEND_CONFIRMATION)
    Completable resendConfirmation(@Header("Authorization") String accessToken);

    @POST(RESET_BY_MAIL)
    Completable resetPassword(@Body AuthForm emailForm);

    @POST(RESET_BY_TOKEN)
    Completable resetPassword(@Path("token") String token, @Body ResetPasswordRequest request);

    /** The signed-in user's changes (the request's null fields are not sent); the reply is the changed user. */
    @POST(UPDATE_USER)
    Single<UserResponse> updateUser(@Header("Authorization") String accessToken, @Body UserUpdateRequest request);

    /** An image (its bytes as the body) kept by the server's image host, which answers its address. */
    @POST(UPLOAD_IMAGE)
    Single<ImageUploadingResponse> uploadImage(@Header("Authorization") String accessToken, @Body RequestBody image);

    /** The remote configuration's feature flags, one decimal digit each (FeatureFlags.convertThemeNumberModel). */
    @GET(FEATURES)
    Single<Long> features();

    /** Whether the multiplayer game can be played now, and the message when not. */
    @GET(MULTIPLAYER)
    Single<MultiPlayerRemoteConfig> multiPlayerConfig();

    /** The latest version's changelog. */
    @GET(CHANGELOG)
    Single<ChangeLogModel> changeLog();

    /** The game's resource packs the server holds. */
    @GET(RESOURCES)
    Single<List<ResourceEntity>> resources();

    @GET(RESOURCE)
    Single<ResponseBody> resource(@Path("name") String name);
}
