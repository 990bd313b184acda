/*
 * Thin wrappers over android.util.Log; report() logs an error's message and stack trace under the
 * fixed tag App.
 */
package core.platform.base.logging

import android.util.Log

object AppLogger {
    const val DEFAULT_TAG = "App"

    fun debug(tag: String, message: String) = Log.d(tag, message)

    fun warn(tag: String, message: String) = Log.w(tag, message)

    fun report(error: Throwable) = Log.e(DEFAULT_TAG, error.message, error)
}
