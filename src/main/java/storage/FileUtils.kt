package storage

import java.io.File

/**
 * Reads and writes the app's JSON cache and settings files in its files dir.
 */
object FileUtils {
    @JvmStatic
    fun readFile(file: File): String = file.readText()
}
