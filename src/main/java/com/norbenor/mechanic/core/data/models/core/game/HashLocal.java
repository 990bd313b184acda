/*
 * Declares a single method, hashLocal, which returns a String that each implementer defines.
 */
package com.norbenor.mechanic.core.data.models.core.game;

public interface HashLocal {

    String hashLocal();

}
