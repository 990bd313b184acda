/*
 * Partial user-update body. Gson omits null fields by default, so only the fields that were set
 * are sent, and avatarUrl goes out under the "photo" key.
 */
package com.norbenor.app.common.data.models.data.rest.requests;

import com.google.gson.annotations.SerializedName;

public class UserUpdateRequest {

    @SerializedName("nickname")
    public String nickname;

    @SerializedName("email")
    public String email;

    @SerializedName("oldPassword")
    public String oldPassword;

    @SerializedName("newPassword")
    public String newPassword;

    @SerializedName("photo")
    public String avatarUrl;

}
