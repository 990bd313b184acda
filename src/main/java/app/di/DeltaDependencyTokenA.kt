/*
 * o_2 subclass for ChatScene; its a() feeds DeltaBundleProvider's second-to-last lookup.
 */
package app.di

import app.chat.scene.ChatScene
import zo.o_2

class DeltaDependencyTokenA : o_2<ChatScene>()
