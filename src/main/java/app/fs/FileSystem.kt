/*
 * Declares file operations that open okio sources and sinks for reading, writing and appending,
 * and that delete, test, move, create directories and measure length; DEFAULT holds one shared
 * DefaultFileSystem instance.
 */
package app.fs

import okio.Sink as w_2
import okio.Source as y_2
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException

interface FileSystem {
    @Throws(FileNotFoundException::class)
    fun openInput(
        file: File
    ): y_2

    @Throws(FileNotFoundException::class)
    fun openOutput(
        file: File
    ): w_2

    @Throws(IOException::class)
    fun delete(file: File)

    fun exists(file: File): Boolean

    fun move(
        from: File,
        to: File
    )

    fun mkdirs(dir: File)

    @Throws(FileNotFoundException::class)
    fun openAppend(
        file: File
    ): w_2

    fun length(file: File): Long

    companion object {
        @JvmField
        val DEFAULT: FileSystem = DefaultFileSystem()
    }
}
