/*
 * Logger whose output is switched on or off through a mutable flag.
 */
package logger.outputs

interface ToggleableOutput : Logger {
    var enabled: Boolean
}
