/*
 * Request body that Gson serializes to a JSON object with one "token" key.
 */
package com.norbenor.app.common.data.models.data.rest.requests;

import com.google.gson.annotations.SerializedName;

public class TokenRequest {

    @SerializedName("token")
    public final String token;

    public TokenRequest(String token) {
        this.token = token;
    }

}
