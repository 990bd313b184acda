/*
 * Subclasses zo.o_2 with RoundController as its type argument; GameModuleBinding resolves
 * RoundController through it.
 */
package app.di

class CacheTypeToken: zo.o_2<game.rules.RoundController>() {

}
