/*
 * o_2 subclass for GameClient; its a() feeds GammaBundleProvider's first lookup.
 */
package app.di

import game.client.GameClient
import zo.o_2

class GammaDependencyTokenA : o_2<GameClient>()
