/*
 * Subclasses zo.o_2 with GameClientImpl fixed as its type argument, adding no members.
 */
package app.di

class ResultTypeToken: zo.o_2<game.client.GameClientImpl>() {

}
