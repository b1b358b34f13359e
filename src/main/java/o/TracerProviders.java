/*
 * Assembles the list of trace providers. Seven fixed instances are kept or dropped by a config
 * check on each one's simple class name. Then one NamedTraceProvider, with its flag set to true,
 * is appended for each class name in a config list. The result is a new mutable list: the kept
 * fixed providers in their listed order, followed by the config names in their order.
 */
package o;

import com.datadog.trace.api.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class TracerProviders {
    public static List<TraceProvider> collectProviders() {
        List<TraceProvider> candidates = new ArrayList<>();
        List<TraceProvider> available = Arrays.asList(
                new DefaultTraceProvider(),
                new BasicTraceProvider(),
                new StandardTraceProvider(),
                new CoreTraceProvider(),
                new NamedTraceProvider(),
                new NamedTraceProvider("service", false),
                new CommonTraceProvider()
        );

        // Only providers whose simple class name is enabled in the config are kept
        for (TraceProvider provider : available) {
            // Both NamedTraceProvider instances share one simple class name, so this check keeps
            // or drops them together.
            if (Config.native_onBookmarkMouseUpEvent().
                    ProtoBufTypeBuilder(provider.getClass().getSimpleName())) {
                candidates.add(provider);
            }
        }

        for (String className : Config.native_onBookmarkMouseUpEvent().findIgnoreUnknownProperties) {
            // Names from the config list are appended without passing the check above.
            candidates.add(new NamedTraceProvider(className, true));
        }

        return candidates;
    }
}
