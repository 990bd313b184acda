/*
 * Declares a single method, hashGlobal, which returns a String that each implementer defines.
 */
package com.norbenor.mechanic.core.data.models.core.game;

public interface HashGlobal {

    String hashGlobal();

}
