/*
 * Subclasses zo.o_2 with ActionHandler as its type argument; GameModuleBinding resolves
 * ActionHandler through it.
 */
package app.di

class StoreTypeToken: zo.o_2<game.rules.ActionHandler>() {

}
