/*
 * o_2 subclass for FlagSource; its a() feeds DeltaBundleProvider's flag source lookup.
 */
package app.di

import app.chat.scene.FlagSource
import zo.o_2

class DeltaDependencyTokenD : o_2<FlagSource>()
