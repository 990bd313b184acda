/*
 * Runs a one-time startup that uploads stored crash reports when ANR reporting is enabled, then
 * starts AnrWatcher's periodic checks. An upload sends the first five sendable reports in
 * compareWith order and marks them as uploaded only when the response reports success.
 */
package anr

import com.facebook.internal.n0_2
import core.DebugFlags
import crash.CrashConfig
import crash.CrashReportUtils
import org.json.JSONArray
import org.json.JSONException
import java.util.concurrent.atomic.AtomicBoolean

object AnrReportUploader {
    private val uploadStarted = AtomicBoolean(false)

    @JvmStatic
    @Synchronized
    fun start() {
        // getAndSet under @Synchronized makes every later call return at once, so monitoring is
        // scheduled only once.
        if (uploadStarted.getAndSet(true)) {
            return
        }

        if (DebugFlags.isAnrReportingEnabled()) {
            uploadReports()
        }

        AnrWatcher.startMonitoring()
    }

    @JvmStatic
    fun uploadReports() {
        if (n0_2.Z()) {
            return
        }

        val reports = CrashReportUtils.reportFiles()
            .map { CrashConfig.Factory.fromFile(it) }
            .filter { it.isSendable }
            .sortedWith { lhs, rhs -> lhs.compareWith(rhs) }

        // At most five reports go into one upload
        val payload = JSONArray()
        for (index in 0 until minOf(reports.size, 5)) {
            payload.put(reports[index])
        }

        CrashReportUtils.send("anr_reports", payload) { response ->
            try {
                if (response.error == null && response.json?.getBoolean("success") == true) {
                    // Marks the same first five that were sent; on an error, a false flag or a
                    // JSONException they stay unmarked for a later upload.
                    reports.take(5).forEach { it.markUploaded() }
                }
            } catch (e: JSONException) {
            }
        }
    }
}
