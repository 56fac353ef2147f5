/*
 * Verifies that deleting a widget by id removes both its database rows and its widget_<id> folder
 * under filesDir. The test saves widget 5 with one cached image and creates widget_5/a.gif. It
 * then waits on the job returned by scheduleDeleteWidgetJob and checks the DAO and the file
 * system. tearDown closes and clears the shared database instance so the next test opens a fresh
 * one.
 */
package com.dalvanex.picturewidget.common

import android.app.Application
import android.net.Uri
import com.dalvanex.picturewidget.core.database.AppDatabase
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import model.AutoPlayInterval
import model.CachedImage
import model.RadiusUnit
import model.WidgetInfo
import model.WidgetSaveRequest
import model.WidgetType
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JobManagerTest {
    @After
    fun tearDown() {
        AppDatabase.instance?.close()
        AppDatabase.instance = null
    }

    @Test
    fun deleteJobRemovesRowsAndFolder() = runBlocking<Unit> {
        val context = RuntimeEnvironment.getApplication()
        val dao = AppDatabase.Companion.getInstance(context).widgetFrameDao()
        val info = WidgetInfo(5, 0f, 0f, 0f, 0f, 0f, RadiusUnit.LENGTH, 1f, AutoPlayInterval.NONE, WidgetType.GIF, createTime = 1)
        dao.saveWidget(WidgetSaveRequest(info, listOf(CachedImage(null, 5, Uri.parse("file:///a.gif"), 1, 0)), null, null), emptyList<CachedImage>())
        val folder = File(context.filesDir, "widget_5").apply { mkdirs() }
        File(folder, "a.gif").writeText("x")

        // join suspends until the delete job finishes, so both checks see its result.
        JobManager(context).scheduleDeleteWidgetJob(intArrayOf(5)).join()

        // The lookup runs on Dispatchers.IO, and null means no row is left for widget 5.
        assertNull(withContext(Dispatchers.IO) { dao.findByAppWidgetId(5) })
        assertFalse(folder.exists())
    }
}
