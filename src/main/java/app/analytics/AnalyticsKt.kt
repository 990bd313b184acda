/*
 * Lazily creates one shared FirebaseAnalytics from the app's default context, using double-checked
 * locking so concurrent first callers build it only once.
 */
package app.analytics

import app.ext.AppInstances
import app.ext.app
import com.google.firebase.analytics.FirebaseAnalytics

@Volatile
private var instance: FirebaseAnalytics? = null

private val lock = Any()

val AppInstances.analytics: FirebaseAnalytics get() {
    if(instance == null) {
        synchronized(lock) {
            if(instance == null) {
                instance = FirebaseAnalytics.getInstance(AppInstances.app.defaultContext)
            }
        }
    }

    return instance!!
}
