/*
 * Checks the cached server list in Preferences. A saved list reads back equal, a missing cache
 * reads as empty with no crash report, and a broken cache reads as empty with one report. Reports
 * are counted as log entries under the FirebaseCrashlytics tag.
 */
package com.mirefen.app

import com.mirefen.app.api.dto.Server

import java.io.File

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class PreferencesTest {
    private val context = RuntimeEnvironment.getApplication()
    private val preferences = Preferences(context)

    @Test
    fun serverListCacheRoundTrips() {
        val servers = listOf(Server(3, "Jazz", listOf(Server.Channel(31, "http://localhost/jazz"))))
        preferences.cacheServerList(servers)
        // Equality compares field by field through the data classes, nested channels included.
        assertEquals(servers, preferences.cachedServerList())
    }

    @Test
    fun missingCacheIsEmptyAndNotReported() {
        assertEquals(emptyList<Server>(), preferences.cachedServerList())
        assertTrue(ShadowLog.getLogsForTag("FirebaseCrashlytics").isEmpty())
    }

    @Test
    fun brokenCacheIsEmptyAndReported() {
        // Writing cut-off JSON into servers.json makes parsing fail.
        File(context.cacheDir, "servers.json").writeText("[{\"id\":")
        assertEquals(emptyList<Server>(), preferences.cachedServerList())
        assertEquals(1, ShadowLog.getLogsForTag("FirebaseCrashlytics").size)
    }
}
