/*
 * Subclasses zo.o_2 with ClientConfig fixed as its type argument, adding no members.
 */
package app.di

class StoreTypeToken2: zo.o_2<app.config.ClientConfig>() {

}
