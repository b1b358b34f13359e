package app;

/** What a finished media processing run produced. */
public class ProcessingResult {
}
