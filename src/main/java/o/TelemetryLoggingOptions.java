package o;

import android.view.View;

public interface TelemetryLoggingOptions {
    getQualifiedClassName logOptionsFor(View view, getQualifiedClassName SKIP_NODE);
}
