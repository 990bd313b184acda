/*
 * Request body that Gson serializes to a JSON object with one "password" key.
 */
package com.norbenor.app.common.data.models.data.rest.requests;

import com.google.gson.annotations.SerializedName;

public class ResetPasswordRequest {

    @SerializedName("password")
    public final String password;

    public ResetPasswordRequest(String password) {
        this.password = password;
    }

}
