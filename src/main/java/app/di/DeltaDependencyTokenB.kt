/*
 * o_2 subclass for CalcPointsScene; its a() feeds DeltaBundleProvider's final lookup.
 */
package app.di

import app.chat.scene.CalcPointsScene
import zo.o_2

class DeltaDependencyTokenB : o_2<CalcPointsScene>()
