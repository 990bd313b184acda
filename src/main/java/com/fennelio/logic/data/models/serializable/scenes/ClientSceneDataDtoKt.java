/*
 * Java holder for a string constant equal to the Kotlin top-level CLIENT_PREFIX_CONST.
 */
package com.fennelio.logic.data.models.serializable.scenes;

public final class ClientSceneDataDtoKt {
    public static final String CLIENT_PREFIX_CONST = "_CLIENT";
}
