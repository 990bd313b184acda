/*
 * Application class that runs ApplicationSetup.install once the base context is attached, before
 * onCreate.
 */
package com.norbenor.deberz2

import android.content.Context
import application.BaseApplication
import setup.ApplicationSetup

class MainApplication : BaseApplication() {

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        ApplicationSetup.install(this)
    }
}
