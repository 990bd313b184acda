/*
 * Each getter reads the meta-data bundle fetched once at construction and returns null when its
 * key is absent, so an unset value stays distinct from a stored false or zero.
 */
package app.sessions

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

// Reads session settings from the listed meta-data keys of the application's manifest.
internal class SessionsConfig(context: Context) : SessionSettings {

    /**
     * Without a meta-data block, the empty bundle makes every getter return null.
     */
    private val metaData: Bundle = context.packageManager
        .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        .metaData
        ?: Bundle.EMPTY

    override val sessionsEnabled: Boolean?
        get() = if (metaData.containsKey("firebase_sessions_enabled")) {
            metaData.getBoolean("firebase_sessions_enabled")
        } else null

    override val samplingRate: Double?
        get() = if (metaData.containsKey("firebase_sessions_sampling_rate")) {
            metaData.getDouble("firebase_sessions_sampling_rate")
        } else null

    override val restartTimeout: Duration?
        get() = if (metaData.containsKey("firebase_sessions_sessions_restart_timeout")) {
            // The value is whole seconds, so 1800 becomes a thirty-minute duration.
            metaData.getInt("firebase_sessions_sessions_restart_timeout").toDuration(DurationUnit.SECONDS)
        } else null

    companion object
}
