/*
 * Declares Codec, an empty marker interface with no members.
 */
package fennelio.json

interface Codec
