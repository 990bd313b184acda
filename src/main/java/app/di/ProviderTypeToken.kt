/*
 * Subclasses zo.o_2 with PlayersViewModel fixed as its type argument, adding no members.
 */
package app.di

class ProviderTypeToken: zo.o_2<players.PlayersViewModel>() {

}
