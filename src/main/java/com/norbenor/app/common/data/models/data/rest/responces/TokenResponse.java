/*
 * Token response body that reads its one field from the "message" key.
 */
package com.norbenor.app.common.data.models.data.rest.responces;

import com.google.gson.annotations.SerializedName;

public class TokenResponse {

    @SerializedName("message")
    public String message;

}
