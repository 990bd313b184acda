/*
 * Subclasses zo.o_2 with GameClient as its type argument; GameModuleBinding resolves GameClient
 * through it.
 */
package app.di

class ConfigTypeToken: zo.o_2<game.client.GameClient>() {

}
