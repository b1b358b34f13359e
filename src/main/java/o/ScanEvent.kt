package o

/** An event of the scanner, such as a code it read ([ScanResult]). */
abstract class ScanEvent
