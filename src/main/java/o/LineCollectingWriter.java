package o;

import java.io.Writer;

/**
 * A writer that collects characters into a line buffer and clears the buffer on newline, flush and close.
 */
public final class LineCollectingWriter extends Writer {

    private final String tag;
    private java.lang.StringBuilder buffer = new java.lang.StringBuilder(128);

    public LineCollectingWriter(String tag) {
        this.tag = tag;
    }

    @Override public void close() {
        flushLine();
    }

    @Override public void flush() {
        flushLine();
    }

    @Override public void write(char cbuf[], int off, int len) {
        for (int i = 0; i < len; i++) {
            char c = cbuf[off + i];
            if (c == '\n') {
                flushLine();
            } else {
                buffer.append(c);
            }
        }
    }

    private void flushLine() {
        if (buffer.length() > 0) {
            buffer.delete(0, buffer.length());
        }
    }

}
