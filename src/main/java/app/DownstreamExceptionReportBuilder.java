package app;

import o.zbue;
import o.zbvy;

/**
 * Protobuf-lite builder of ML Kit internals (text-recognition runtime) for DownstreamExceptionReport.
 */
public final class DownstreamExceptionReportBuilder extends zbue<DownstreamExceptionReport, DownstreamExceptionReportBuilder> implements zbvy {
    DownstreamExceptionReportBuilder(byte unused) {
        super(DownstreamExceptionReport.DEFAULT_INSTANCE);
    }
}
