/*
 * Base contract for serializable entities, each exposing a long guid.
 */
package com.norbenor.mechanic.multi.data.models.entities.base;

import java.io.Serializable;

public interface Entity extends Serializable {
    long getGuid();
}
