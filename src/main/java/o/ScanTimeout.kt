package o

/** The timeout of a scan, which a [ScanMetadata] may carry. */
interface ScanTimeout
