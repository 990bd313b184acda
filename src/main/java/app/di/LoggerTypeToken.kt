/*
 * Subclasses zo.o_2 with ScoringLogic as its type argument; GameModuleBinding resolves
 * ScoringLogic through it.
 */
package app.di

class LoggerTypeToken: zo.o_2<app.scoring.ScoringLogic>() {

}
