/*
 * Turns an AnnotatedText into an RtcStatsReport; the companion's default does this using
 * RtcConfig.default.
 */
package o

interface ReportFactory {

    companion object {
        val default: ReportFactory = DefaultReportFactory
    }

    fun createReport(callback: AnnotatedText): RtcStatsReport
}

private object DefaultReportFactory : ReportFactory {
    override fun createReport(
        callback: AnnotatedText
    ): RtcStatsReport {
        return RtcStatsReport(callback, RtcConfig.default)
    }
}
