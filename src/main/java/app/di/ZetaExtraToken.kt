/*
 * Subclass of o_2 that takes CalcPointsSceneImpl as its type argument.
 */
package app.di

import app.chat.scene.CalcPointsSceneImpl
import zo.o_2

class ZetaExtraToken : o_2<CalcPointsSceneImpl>()
