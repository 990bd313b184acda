/*
 * Loads an image as a Drawable wrapped in a Result: HTTPS URLs are read as a stream from the
 * injected connection factory, and any other string, plain http included, is treated as a local
 * file path. Decoding failures, missing files and thrown exceptions all come back from load as
 * Result.failure instead of propagating.
 */
package com.ironsource.sdk.utils.image

import android.graphics.drawable.Drawable
import android.webkit.URLUtil
import connection.DefaultConnectionFactory
import java.io.File
import java.io.IOException

class DrawableLoader(
    @JvmField val connectionFactory: ConnectionFactory = DefaultConnectionFactory,
) : ImageLoader {

    override fun load(url: String): Result<Drawable> = try {
        if (URLUtil.isHttpsUrl(url)) {
            loadStream(url)
        } else {
            with(File(url)) {
                if (exists()) {
                    Drawable.createFromPath(path)?.let { Result.success(it) }
                        ?: Result.failure(Exception("failed to create a drawable"))
                } else {
                    Result.failure(Exception("file does not exists"))
                }
            }
        }
    } catch (e: Exception) {
        Result.failure(e)
    }

    @Throws(IOException::class)
    fun loadStream(url: String): Result<Drawable> {
        val inputStream = connectionFactory.openStream(url)
        return inputStream.use {
            // The last path segment of the URL is passed as the source name for decoding.
            Drawable.createFromStream(it, File(url).name)
        }?.let {
            Result.success(it)
        } ?: Result.failure(Exception("failed to create a drawable"))
    }
}
