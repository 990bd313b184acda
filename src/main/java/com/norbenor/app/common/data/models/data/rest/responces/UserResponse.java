/*
 * User profile and session tokens as returned by the authentication and user endpoints.
 * UserResponceMapper turns it into a LocalUserInfoModel. The mapper reads only the id, name,
 * email, confirmation flag, avatar and linked-account fields, so the three tokens must be taken
 * from this object directly.
 */
package com.norbenor.app.common.data.models.data.rest.responces;

import com.google.gson.annotations.SerializedName;

public class UserResponse {

    /**
     * Several JSON keys differ from the field names: "uid" maps to id, "nickname" to name,
     * "uniqueDeviceToken" to deviceToken, and "photo" to avatarUrl.
     */
    @SerializedName("uid")
    public final String id;
    @SerializedName("nickname")
    public final String name;
    @SerializedName("accessToken")
    public final String accessToken;
    @SerializedName("refreshToken")
    public final String refreshToken;
    @SerializedName("uniqueDeviceToken")
    public final String deviceToken;
    @SerializedName("email")
    public final String email;
    @SerializedName("facebook")
    public final String facebook;
    @SerializedName("google")
    public final String google;
    /**
     * This is a primitive, so it is never null and defaults to false when not set.
     */
    @SerializedName("confirmEmail")
    public final boolean confirmEmail;
    @SerializedName("photo")
    public final String avatarUrl;

    /**
     * The parameters follow the field order. The facebook and google values are linked-account
     * identifiers that the mapper passes on as they are, or as null.
     */
    public UserResponse(String id,
                        String name,
                        String accessToken,
                        String refreshToken,
                        String deviceToken,
                        String email,
                        String facebook,
                        String google,
                        boolean confirmEmail,
                        String avatarUrl) {
        this.id = id;
        this.name = name;
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.deviceToken = deviceToken;
        this.email = email;
        this.facebook = facebook;
        this.google = google;
        this.confirmEmail = confirmEmail;
        this.avatarUrl = avatarUrl;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public String getEmail() {
        return email;
    }

    public String getFacebook() {
        return facebook;
    }

    public String getGoogle() {
        return google;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public boolean isConfirmEmail() {
        return confirmEmail;
    }

}
