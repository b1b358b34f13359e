package o;

import java.io.IOException;

interface StreamCallback {
    boolean test(InputReader input) throws IOException;

    void accept(OutputSink output);

    void finish();
}
