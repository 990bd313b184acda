/*
 * Adds two AppInstances extensions that return an e_2; the one that takes a Context may return
 * null.
 */
package app.ext

import android.content.Context
import mb.e_2

// [AppInstances] extensions

fun AppInstances.getDefaultInstance(): e_2 {
    return e_2.o()
}

fun AppInstances.getInstanceFromContext(context: Context): e_2? {
    return e_2.u(context)
}
