/*
 * Empty interface with no members, so implementing it requires no methods.
 */
package com.norbenor.mechanic.fennelio.data.models.events;

public interface LogicPointExtensions {}
