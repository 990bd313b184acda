/*
 * Hands back the ClientConfig passed to its constructor on every call, without reading the scope
 * argument.
 */
package app.di

import app.config.ClientConfig
import xo.h_2

class ReadyValueBinding(private val config: ClientConfig): Function1<h_2<out Any>, ClientConfig> {
  override fun invoke(scope: h_2<out Any>): ClientConfig {
    return config
  }
}
