/*
 * Subclasses zo.o_2 with GameViewModel fixed as its type argument, adding no members.
 */
package app.di

class DataSourceTypeToken: zo.o_2<app.game.mechanic.GameViewModel>() {

}
