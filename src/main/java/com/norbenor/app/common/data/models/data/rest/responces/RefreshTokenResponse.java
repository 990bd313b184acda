/*
 * Response body holding a new token, read from the "token" key.
 */
package com.norbenor.app.common.data.models.data.rest.responces;

import com.google.gson.annotations.SerializedName;

public class RefreshTokenResponse {

    @SerializedName("token")
    public String token;

}
