/*
 * Immutable holder of three token strings, set once in the constructor and read back through
 * getters, with no checks on content.
 */
package com.norbenor.base.data.entities.models;

public class TokenInfoModel {
    @SuppressWarnings("unused")
    public final String accessToken;

    @SuppressWarnings("unused")
    public final String refreshToken;

    @SuppressWarnings("unused")
    public final String deviseToken;

    /**
     * Arguments are stored in access, refresh, devise order; since all are Strings, swapping two
     * at a call site still compiles.
     */
    public TokenInfoModel(String accessToken, String refreshToken, String deviseToken) {
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.deviseToken = deviseToken;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getDeviseToken() {
        return deviseToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
