/*
 * o_2 subclass for SceneActionsContract; its a() feeds GammaBundleProvider's scene actions lookup.
 */
package app.di

import app.chat.scene.SceneActionsContract
import zo.o_2

class GammaDependencyTokenC : o_2<SceneActionsContract>()
