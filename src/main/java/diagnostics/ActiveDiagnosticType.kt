/*
 * Holds one shared anonymous subclass instance of fl.a_2.a_3 with the type argument
 * ActiveDiagnostic.
 */
package diagnostics

val activeType: fl.a_2.a_3<ActiveDiagnostic> = object : fl.a_2.a_3<ActiveDiagnostic>() {}
