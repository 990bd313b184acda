/*
 * Subclasses zo.o_2 with PlayersViewModel fixed as its type argument, adding no members.
 */
package app.di

class GameStateHolderTypeToken: zo.o_2<players.PlayersViewModel>() {

}
