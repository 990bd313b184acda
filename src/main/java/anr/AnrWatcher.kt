/*
 * Polls the system for this app's processes flagged as not responding and turns each new
 * main-thread stall into a crash report. A single scheduled thread runs checkAnrState, which asks
 * ActivityManager for processes in an error state, and lastMessage holds the last reported
 * description so repeats are skipped.
 */
package anr

import android.app.ActivityManager
import android.os.Looper
import android.os.Process
import core.DebugFlags
import crash.CrashConfig
import crash.CrashReportUtils
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

object AnrWatcher {
    private val ownUid = Process.myUid()
    private val executor = Executors.newSingleThreadScheduledExecutor()

    private var lastMessage: String? = ""

    private val checkTask = Runnable {
        checkAnrState()
    }

    @JvmStatic
    fun checkAnrState() {
        // Every exception is swallowed because a task that throws would stop all later runs under
        // scheduleWithFixedDelay.
        try {
            reportErrorProcesses(
                DebugFlags.getApplicationContext().getSystemService("activity") as ActivityManager
            )
        } catch (e: Exception) {
        }
    }

    @JvmStatic
    fun reportErrorProcesses(manager: ActivityManager?) {
        manager?.processesInErrorState?.forEach { info ->
            if (info.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING && info.uid == ownUid) {
                val mainThread = Looper.getMainLooper().thread
                val description = CrashReportUtils.threadDescription(mainThread)
                // Reports only when the description differs from the last one reported and the
                // main thread is judged blocked, so one unchanged stall gives a single report.
                if (
                    description != lastMessage &&
                    CrashReportUtils.isMainThreadBlocked(mainThread)
                ) {
                    lastMessage = description
                    CrashConfig.Factory.create(info.shortMsg, description).report()
                }
            }
        }
    }

    @JvmStatic
    fun startMonitoring() {
        // Starts with no delay, and 500 ms pass between the end of one check and the start of the
        // next; each call schedules one more task.
        executor.scheduleWithFixedDelay(checkTask, 0L, 500L, TimeUnit.MILLISECONDS)
    }
}
