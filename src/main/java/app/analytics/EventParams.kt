/*
 * Collects analytics event parameters in a Bundle through double and string setters; parameters
 * hands out that same live bundle.
 */
package app.analytics

import android.os.Bundle

class EventParams {

    private val bundle: Bundle = Bundle()

    fun putDouble(key: String, value: Double) {
        bundle.putDouble(key, value)
    }

    fun putString(key: String, value: String) {
        bundle.putString(key, value)
    }

    val parameters: Bundle
        get() = bundle
}
