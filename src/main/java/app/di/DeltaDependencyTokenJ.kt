/*
 * o_2 subclass for CardScene; its a() feeds DeltaBundleProvider's card scene lookup.
 */
package app.di

import app.chat.scene.CardScene
import zo.o_2

class DeltaDependencyTokenJ : o_2<CardScene>()
