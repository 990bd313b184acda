/*
 * Returns the ClientReduxConfig given at construction without reading the scope, so every call
 * yields that same object.
 */
package app.di

import app.player.view.ClientReduxConfig
import xo.h_2

class InstanceBinding(private val clientReduxConfig: ClientReduxConfig): Function1<h_2<out Any>, ClientReduxConfig> {
  override fun invoke(scope: h_2<out Any>): ClientReduxConfig {
    return clientReduxConfig
  }
}
