/*
 * Loads the consent form: it checks the form's state and the consent URL, then marks the form as
 * loading and resets the web view's page flags and cache. It then fetches the page and hands its
 * HTML to the web view, or reports an error and sets state 1.
 */
package com.appodeal.consent.internal

import com.appodeal.consent.ConsentManagerError
import java.net.URL

internal class FormLoadTask(
    private val form: InternalForm
) {

    suspend operator fun invoke() {
        // state 2: a load is already in progress
        if (form.state == 2) {
            form.error(ConsentManagerError.ShowingError("Cannot simultaneously load multiple consent forms."))
            return
        }
        // state 3: the form has already been loaded
        if (form.state == 3) {
            // Calling this again on a form that is already loaded destroys the form instead of
            // reloading it.
            form.destroy()
            return
        }
        if (FormUrls.url.isUrlNotValid()) {
            form.error(ConsentManagerError.LoadingError("Consent url is not valid."))
            return
        }

        // This is set before the request, so a concurrent call is stopped by the state-2 check.
        form.state = 2

        val viewModel = form.webView.value
        viewModel.pageLoaded.set(false)
        viewModel.pageFailed.set(false)
        viewModel.clearCache(true)

        val result = FormRequest(FormUrls.url)
        result.onSuccess {
            if (it.isNullOrEmpty()) {
                form.state = 1
                form.error(ConsentManagerError.LoadingError("Consent page is not valid."))
            } else {
                // On success the state stays 2, because nothing here advances it.
                form.webView.value.loadDataWithBaseURL(null, it, "text/html", "UTF-8", null)
            }
        }
        result.onFailure {
            form.state = 1
            form.error(ConsentManagerError.LoadingError(it.toString()))
        }
    }

    private fun String.isUrlNotValid(): Boolean {
        // Any string that the URL constructor rejects, such as one with no scheme, counts as
        // invalid.
        return kotlin.runCatching { URL(this) }.isFailure
    }
}
