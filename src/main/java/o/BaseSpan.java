package o;

import java.util.Map;

/** A span of a trace: its attributes can be set, and it ends. */
public interface BaseSpan {
    BaseSpan setAttributes(Map attributes);

    BaseSpan setAttribute(String key, String value);

    BaseSpan setAttribute(String key, Number value);

    void end();
}
