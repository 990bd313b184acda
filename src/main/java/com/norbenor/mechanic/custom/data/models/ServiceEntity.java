/*
 * Gson model carrying a single deploy string, serialized under the JSON key "deploy", with an
 * annotation holding the two known deploy values.
 */
package com.norbenor.mechanic.custom.data.models;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ServiceEntity {

    /**
     * The annotation exists only in source; its constants name the "start" and "ready" values a
     * deploy string can carry.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DeployMessage {
        String START = "start";
        String READY = "ready";
    }

    @SerializedName("deploy")
    public final String deploy;

    public ServiceEntity(String deploy) {
        this.deploy = deploy;
    }

    public String getDeploy() {
        return deploy;
    }
}
