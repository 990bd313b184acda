// Stand-in for the host app's Application base class (the Flutter host is not available here).
// It adds nothing to android.app.Application.
package application

import android.app.Application

open class BaseApplication : Application()
