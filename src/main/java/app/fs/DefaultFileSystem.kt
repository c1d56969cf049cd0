/*
 * Implements FileSystem with java.io File calls and okio's source and sink adapters. Opening for
 * write or append retries once after creating the parent directories. move deletes any existing
 * target before renaming.
 */
package app.fs

import okio.Sink
import okio.Source
import okio.appendingSink
import okio.sink
import okio.source
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException

/**
 * The [FileSystem] over java.io files that [FileSystem.DEFAULT] hands out.
 */
class DefaultFileSystem : FileSystem {
    override fun openInput(file: File): Source = file.source()

    // A missing parent directory is created once, then the open is tried again.
    override fun openOutput(file: File): Sink = try {
        file.sink()
    } catch (e: FileNotFoundException) {
        // The mkdirs result is not checked. If the directory still cannot be made, the second sink
        // call throws FileNotFoundException to the caller.
        file.parentFile?.mkdirs()
        file.sink()
    }

    override fun delete(file: File) {
        // A false result from delete counts as an error only if the file still exists, so deleting
        // a file that was never there succeeds.
        if (!file.delete() && file.exists()) throw IOException("failed to delete $file")
    }

    override fun exists(file: File): Boolean = file.exists()

    override fun move(from: File, to: File) {
        // The target is cleared first. If that delete fails, the move stops with its IOException
        // before renaming.
        delete(to)
        if (!from.renameTo(to)) throw IOException("failed to rename $from to $to")
    }

    override fun mkdirs(dir: File) {
        dir.mkdirs()
    }

    override fun openAppend(file: File): Sink = try {
        file.appendingSink()
    } catch (e: FileNotFoundException) {
        file.parentFile?.mkdirs()
        file.appendingSink()
    }

    override fun length(file: File): Long = file.length()
}
