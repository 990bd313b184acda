/*
 * o_2 subclass for TradeSceneContract; its a() feeds DeltaBundleProvider's trade contract lookup.
 */
package app.di

import app.chat.scene.TradeSceneContract
import zo.o_2

class DeltaDependencyTokenI : o_2<TradeSceneContract>()
