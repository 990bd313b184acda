/*
 * Generic success body carrying only the server's "message" text.
 */
package com.norbenor.app.common.data.models.data.rest.responces;

import com.google.gson.annotations.SerializedName;

public class SuccessResponse {

    @SerializedName("message")
    public String message;

}
