/*
 * o_2 subclass for ProgressContract; its a() feeds GammaBundleProvider's progress lookup.
 */
package app.di

import app.chat.scene.ProgressContract
import zo.o_2

class GammaDependencyTokenD : o_2<ProgressContract>()
