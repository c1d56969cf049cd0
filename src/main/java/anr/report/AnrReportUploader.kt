package anr.report

import com.facebook.GraphRequest
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.Utility as u_2
import com.facebook.internal.instrument.InstrumentUtility as i_2
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.min
import com.facebook.internal.instrument.crashshield.CrashShieldHandler as a_2
import org.json.JSONArray
import org.json.JSONException
import com.facebook.GraphResponse as l_2

object AnrReportUploader {

    private class ReportComparator : Comparator<InstrumentData> {
        override fun compare(o1: InstrumentData, o2: InstrumentData): Int {
            return o1.compareTo(o2)
        }

        companion object {
            val instance = ReportComparator()
        }
    }

    val uploading = AtomicBoolean(false)

    /*
   Sends at most five of the sorted valid reports to the server and, once it
   answers with success, clears all of the valid reports.
   */
    fun uploadPendingReports() {
        if (a_2.isObjectCrashing(AnrReportUploader::class.java)) {
            return
        }
        try {
            // Returns early, sending nothing, whenever data processing is restricted.
            if (u_2.isDataProcessingRestricted) {
                return
            }

            val reportsDirectory = i_2.getInstrumentReportDir()

            // A null directory gives no files, yet an empty array is still sent.
            val reportFiles = reportsDirectory?.let { i_2.listAnrReportFiles() } ?: arrayOf()

            val reports =
                reportFiles
                    .map { file -> InstrumentData.Builder.load(file) }
                    .filter { instrumentData -> instrumentData.isValid }
                    .sortedWith(ReportComparator.instance)

            val filteredReports = JSONArray()
            // Capped at five: with 8 valid reports, the first 5 in sorted order are sent.
            for (i in 0 until min(reports.size, 5)) {
                filteredReports.put(reports[i])
            }

            i_2.sendReports("anr_reports", filteredReports, object : GraphRequest.Callback {
                override fun onCompleted(response: l_2) {
                    try {
                        // Only when response.error is null and response.jsonObject holds success true;
                        // otherwise, or on a JSON error, no report is cleared.
                        if (response.error == null && response.jsonObject?.getBoolean("success") == true) {
                            // Every valid report is cleared, including those beyond the five
                            // sent: 8 of 8 when only 5 were sent.
                            for (report in reports) {
                                report.clear()
                            }
                        }
                    } catch (e: JSONException) {
                    }
                }
            })
        } catch (t: Throwable) {
            a_2.handleThrowable(t, AnrReportUploader::class.java)
        }
    }
}
