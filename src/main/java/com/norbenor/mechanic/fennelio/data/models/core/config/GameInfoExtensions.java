/*
 * Declares an interface with no members, so implementing it adds no behaviour.
 */
package com.norbenor.mechanic.fennelio.data.models.core.config;

public interface GameInfoExtensions {

}
