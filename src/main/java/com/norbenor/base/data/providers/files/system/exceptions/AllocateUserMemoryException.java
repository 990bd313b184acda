/*
 * Checked IOException that carries a user UUID and an int size, both exposed as public final
 * fields.
 */
package com.norbenor.base.data.providers.files.system.exceptions;

import java.io.IOException;
import java.util.UUID;

public class AllocateUserMemoryException extends IOException {

    public final UUID userId;

    public final int size;

    public AllocateUserMemoryException(UUID userId, int size) {
        this.userId = userId;
        this.size = size;
    }
}
