package app.sessions

import org.json.JSONObject

/**
 * Fetches a remote [JSONObject].
 */
interface RemoteSessionFetcher {

    /**
     * Fetches using [headerOptions], then hands the resulting [JSONObject] to [onSuccess] or the
     * error string to [onFailure].
     */
    suspend fun fetch(
        headerOptions: Map<String, String>,
        onSuccess: suspend (JSONObject) -> Unit,
        onFailure: suspend (String) -> Unit,
    )
}
