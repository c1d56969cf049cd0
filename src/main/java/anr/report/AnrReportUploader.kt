package anr.report

import com.facebook.GraphRequest
import com.facebook.internal.instrument.InstrumentData
import g8.u_2
import i8.f_2
import i8.i_2
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.min
import l8.a_2
import org.json.JSONArray
import org.json.JSONException
import s7.l_2

object AnrReportUploader {

    private class ReportComparator : Comparator<InstrumentData> {
        override fun compare(o1: InstrumentData, o2: InstrumentData): Int {
            return o1.a(o2)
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
        if (a_2.b(AnrReportUploader::class.java)) {
            return
        }
        try {
            // Returns early, sending nothing, whenever u_2.C() is true.
            if (u_2.C()) {
                return
            }

            val reportsDirectory = i_2.b()

            // A null directory gives no files, yet an empty array is still sent.
            val reportFiles = reportsDirectory?.listFiles(f_2.a) ?: arrayOf()

            val reports =
                reportFiles
                    .map { file -> InstrumentData.a_2.a(file) }
                    .filter { instrumentData -> instrumentData.b() }
                    .sortedWith(ReportComparator.instance)

            val filteredReports = JSONArray()
            // Capped at five: with 8 valid reports, the first 5 in sorted order are sent.
            for (i in 0 until min(reports.size, 5)) {
                filteredReports.put(reports[i])
            }

            i_2.e("anr_reports", filteredReports, object : GraphRequest.b_2 {
                override fun a(response: l_2) {
                    try {
                        // Only when response.d is null and response.a holds success true;
                        // otherwise, or on a JSON error, nothing reaches i_2.a.
                        if (response.d == null && response.a?.getBoolean("success") == true) {
                            // Every valid report goes to i_2.a, including those beyond the five
                            // sent: 8 of 8 when only 5 were sent.
                            for (report in reports) {
                                i_2.a(report.a)
                            }
                        }
                    } catch (e: JSONException) {
                    }
                }
            })
        } catch (t: Throwable) {
            a_2.a(t, AnrReportUploader::class.java)
        }
    }
}
