/*
 * Lets callers read a GameUserInfo payload as a ServerUserPayload through an unchecked cast, which
 * throws when the payload holds any other type.
 */
@file:JvmName("ServerUserPayloadKt")

package com.fennelio.logic.server.data.models

import com.zenvevan.data.models.player.GameUserInfo

val GameUserInfo.serverUserPayload: ServerUserPayload
    get() = payload as ServerUserPayload
