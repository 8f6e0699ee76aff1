package storage

import android.content.Context
import java.io.File
import java.util.Date

/**
 * Reads and writes the app's JSON cache and settings files in its files dir.
 */
object FileUtils {
    /** A cache file older than this many whole days is fetched again. */
    private const val MAX_AGE_DAYS = 2

    /** The file's text; "" when there is no such file, as before a screen's first download ends. */
    @JvmStatic
    fun readFile(file: File): String = if (file.exists()) file.readText() else ""

    /** Writes text to a file, replacing what it held. */
    @JvmStatic
    fun writeText(file: File, text: String) = file.writeText(text)

    /** Writes data to fileName in the files dir, replacing what it held. */
    @JvmStatic
    fun writeFile(context: Context, data: String, fileName: String) =
        writeText(File(context.filesDir, fileName), data)

    /**
     * True when fileName is missing from the files dir or older than MAX_AGE_DAYS whole days, so
     * that its data should be fetched again; for example 71 hours gives 2 days and keeps the file,
     * 72 hours gives 3 and refetches.
     */
    @JvmStatic
    fun needsUpdate(context: Context, fileName: String): Boolean {
        val file = File(context.filesDir, fileName)
        return !file.exists() || (Date().time - file.lastModified()) / (1000 * 60 * 60 * 24) > MAX_AGE_DAYS
    }
}
