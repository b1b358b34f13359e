/*
 * Chooses which DecodeFilter implementation to use from a Config and declares the single accepts
 * test on a DecodeInput.
 */
package o;

public interface DecodeFilter {

    final class Factory {
        public static DecodeFilter create(com.datadog.trace.api.Config config) {
            if (config != null) {
                // With the flag set, a Line built from ProtoBufTypeBuilder is used; otherwise, or
                // with a null config, DefaultDecodeFilter.
                return config.native_onBookmarkMouseUpEvent ? new Line(config.ProtoBufTypeBuilder) : new DefaultDecodeFilter();
            }
            return new DefaultDecodeFilter();
        }
    }

    boolean accepts(DecodeInput input);
}
