/*
 * Subclass of o_2 that takes PlayersSceneAdapter as its type argument.
 */
package app.di

import app.chat.scene.PlayersSceneAdapter
import zo.o_2

class GammaExtraToken : o_2<PlayersSceneAdapter>()
