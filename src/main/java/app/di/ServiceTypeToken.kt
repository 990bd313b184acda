/*
 * Subclasses zo.o_2 with GameClient fixed as its type argument, adding no members.
 */
package app.di

class ServiceTypeToken: zo.o_2<game.client.GameClient>() {

}
