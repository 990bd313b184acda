/*
 * Contract for an object with a String id that can be read and replaced.
 */
package com.norbenor.mechanic.core.data.models.core.game.table;

public interface Table {

    String getId();

    void setId(String id);

}
