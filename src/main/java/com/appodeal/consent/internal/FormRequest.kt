/*
 * Downloads a page as UTF-8 text on the IO dispatcher. A null byte body gives a null string, and a
 * fetch that runs past 20 seconds becomes a timeout failure.
 */
package com.appodeal.consent.internal

import com.appodeal.ads.ext.asFailure
import com.appodeal.ads.network.HttpClient
import com.appodeal.ads.network.HttpError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

internal object FormRequest {

    suspend operator fun invoke(url: String): Result<String> = withContext(Dispatchers.IO) {
        // Both this coroutine timeout and the client's own 20-second limit cap the request.
        withTimeoutOrNull(20_000L) {
            HttpClient.Zip.enqueue(
                HttpClient.Method.GET,
                url,
                null,
                { bytes: ByteArray? -> bytes?.let { String(it, Charsets.UTF_8) } },
                20_000L,
            )
        } ?: HttpError.TimeoutError.asFailure()
    }
}
