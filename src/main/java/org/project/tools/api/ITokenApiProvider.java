package org.project.tools.api;

/** The stored session's access token, or null. */
public interface ITokenApiProvider {
    String getToken();
}
