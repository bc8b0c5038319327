/*
 * Checks that L logs under one fixed tag at debug and error level, and that it prefixes each
 * message with the caller's line number.
 */
package com.jalvero.shreejaikanhajikephotonew

import android.util.Log
import com.jalvero.shreejaikanhajikephotonew.utils.L
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class LTest {

    @Test
    fun logsUnderTheAppTagWithTheCallersLine() {
        // All three calls share one source line, so the line captured here is the one L must
        // report.
        val line = Throwable().stackTrace[0].lineNumber; L.d("shown"); L.e("failed")
        val logs = ShadowLog.getLogsForTag("Krishna Wallpaper").map { it.type to it.msg }
        assertEquals(listOf(Log.DEBUG to "$line - shown", Log.ERROR to "$line - failed"), logs)
    }
}
