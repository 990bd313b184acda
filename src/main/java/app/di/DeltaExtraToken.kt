/*
 * Subclass of o_2 that takes TradeSceneImpl as its type argument.
 */
package app.di

import app.chat.scene.TradeSceneImpl
import zo.o_2

class DeltaExtraToken : o_2<TradeSceneImpl>()
