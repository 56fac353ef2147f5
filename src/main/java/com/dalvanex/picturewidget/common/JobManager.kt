/*
 * Runs widget work on a background coroutine scope and schedules the periodic refresh with
 * JobScheduler. Redraws go through PictureWidgets.updateWidgets, either for given ids or for every
 * id of this package's widget providers. Deletion removes each widget's database rows and its
 * folder of files. The periodic job starts UpdateJobService, which builds a fresh JobManager and
 * asks it to redraw every widget, so each refresh runs on its own scope.
 */
package com.dalvanex.picturewidget.common

import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import app.widget.PictureWidgets
import com.dalvanex.picturewidget.core.database.AppDatabase
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** Runs the widget jobs: updates, deletes and the periodic refresh (JobScheduler job 101). */
class JobManager(private val context: Context) {
    /**
     * SupervisorJob keeps one failed job from cancelling the other jobs of this scope; the IO
     * dispatcher suits the database and file work.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val dao get() = AppDatabase.Companion.getInstance(context).widgetFrameDao()
    private val scheduler get() = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler

    fun scheduleUpdateWidgetJob(appWidgetIds: IntArray): Job = scope.launch {
        // PictureWidgets.updateWidgets is a Java suspend function: WidgetUpdater.update for each widget.
        suspendCoroutineUninterceptedOrReturn<Any?> { PictureWidgets.updateWidgets(context, appWidgetIds, it) }
    }

    /** Updates every widget of this app. */
    fun scheduleUpdateWidgetJob(): Job {
        val manager = AppWidgetManager.getInstance(context)
        // Only providers of this package count, and ids from all of them are merged; with no
        // widgets placed the id array is empty.
        val ids = manager.installedProviders.filter { it.provider.packageName == context.packageName }
            .flatMap { manager.getAppWidgetIds(it.provider).toList() }
        return scheduleUpdateWidgetJob(ids.toIntArray())
    }

    /** Deletes the rows of the widget tables and the folder files/widget_<id> of each widget. */
    fun scheduleDeleteWidgetJob(appWidgetIds: IntArray): Job = scope.launch {
        for (id in appWidgetIds) {
            dao.deleteWidget(id)
            File(context.filesDir, "widget_$id").deleteRecursively()
        }
    }

    fun schedulePeriodicUpdateWidgetJob(intervalMillis: Long) {
        val service = ComponentName(context, UpdateJobService::class.java)
        // Reusing PERIODIC_UPDATE_JOB_ID replaces any earlier schedule instead of adding a second
        // one, and setPersisted keeps the job across reboots.
        scheduler.schedule(JobInfo.Builder(PERIODIC_UPDATE_JOB_ID, service).setPeriodic(intervalMillis).setPersisted(true).build())
    }

    fun cancelJob(jobId: Int) = scheduler.cancel(jobId)

    /** Pro features change what the widgets show, so all of them are drawn again. */
    fun onProStateChanged(isPro: Boolean?) {
        scheduleUpdateWidgetJob()
    }

    /** The service JobScheduler starts for the periodic refresh. */
    class UpdateJobService : JobService() {
        override fun onStartJob(params: JobParameters?): Boolean {
            JobManager(applicationContext).scheduleUpdateWidgetJob()
            // Returning false tells JobScheduler the job is already done; the redraw goes on in
            // the new JobManager's scope.
            return false
        }

        /**
         * Returning false means a stopped job is not rescheduled.
         */
        override fun onStopJob(params: JobParameters?) = false
    }

    companion object {
        const val PERIODIC_UPDATE_JOB_ID = 101
    }
}
