/*
 * Package-level logger type that inherits the output logger contract without adding members.
 */
package logging

interface Logger : logger.outputs.Logger
