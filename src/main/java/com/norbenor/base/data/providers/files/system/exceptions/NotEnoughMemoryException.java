/*
 * Checked IOException whose only constructor takes an int size and a parent directory.
 */
package com.norbenor.base.data.providers.files.system.exceptions;

import java.io.File;
import java.io.IOException;

public class NotEnoughMemoryException extends IOException {

    public NotEnoughMemoryException(int size, File parentDirectory) {
    }
}
