/*
 * Declares a writer that takes one frame, read from a file path or given as raw bytes, and writes
 * it to an output stream, resizing from the frame size to a new size with optional flip and an
 * effect code.
 */
package app.encoder

import android.content.Context
import java.io.IOException
import java.io.OutputStream

interface FrameWriter {

    val type: Int

    @Throws(IOException::class)
    fun writeFile(
        context: Context,
        filePath: String,
        out: OutputStream,
        frameWidth: Int,
        frameHeight: Int,
        newWidth: Int,
        newHeight: Int,
        flip: Boolean,
        effect: Int,
        effectPara: Int
    )

    /**
     * Unlike writeFile, this byte-array variant takes no effectPara argument.
     */
    @Throws(IOException::class)
    fun writeBytes(
        context: Context,
        bytes: ByteArray,
        out: OutputStream,
        frameWidth: Int,
        frameHeight: Int,
        newWidth: Int,
        newHeight: Int,
        flip: Boolean,
        effect: Int
    )

}
