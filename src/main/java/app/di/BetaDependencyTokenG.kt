/*
 * o_2 subclass for PlayersSceneContract; its a() feeds BetaBundleProvider's players lookup.
 */
package app.di

import app.chat.scene.PlayersSceneContract
import zo.o_2

class BetaDependencyTokenG : o_2<PlayersSceneContract>()
