/*
 * Subclasses zo.o_2 with ClientConfig as its type argument; GameModuleBinding resolves
 * ClientConfig through it.
 */
package app.di

class ModelTypeToken: zo.o_2<app.config.ClientConfig>() {

}
