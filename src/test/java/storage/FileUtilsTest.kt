package storage

import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FileUtilsTest {
    /** needsUpdate, the cache age of the home and topic lists: fetched again when missing or more than two whole days old. */
    @Test
    fun aCacheFileIsFetchedAgainWhenMissingOrThreeDaysOld() {
        val app = RuntimeEnvironment.getApplication()
        fun stale(hoursOld: Int?): Boolean {
            val file = File(app.filesDir, "Data_List_headlines.json")
            file.delete()
            if (hoursOld != null) file.apply { writeText("{}") }.setLastModified(System.currentTimeMillis() - hoursOld * 3_600_000L)
            return FileUtils.needsUpdate(app, file.name)
        }
        assertEquals(listOf(true, false, false, true), listOf(stale(null), stale(0), stale(71), stale(73)))
    }
}
