// Stand-in for the monitoring SDK's tracer (v1 API), which no registry serves. The members with
// mangled names are the ones the obfuscated o/ callers use (the tracer's config lookup, its switches
// and its lists).
package com.datadog.trace.api;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class Config {
  public enum PropagationStyle {
    DATADOG,
    B3,
    B3MULTI,
    TRACECONTEXT,
    HAYSTACK,
  }

  private static final Config INSTANCE = new Config();

  public final Set<PropagationStyle> propagationStylesToInject =
      new LinkedHashSet<>(Collections.singletonList(PropagationStyle.DATADOG));
  public final Set<PropagationStyle> propagationStylesToExtract =
      new LinkedHashSet<>(Arrays.asList(PropagationStyle.DATADOG, PropagationStyle.B3));
  /** Whether the decode filter is on. */
  public final boolean native_onBookmarkMouseUpEvent = false;
  /** The decode filter's setting. */
  public final String ProtoBufTypeBuilder = "";
  /** Class names of extra trace providers. */
  public final List<String> findIgnoreUnknownProperties = Collections.emptyList();

  /** The tracer's configuration. */
  public static Config native_onBookmarkMouseUpEvent() {
    return INSTANCE;
  }

  /** Whether the named integration is enabled: all are, by default. */
  public boolean ProtoBufTypeBuilder(String name) {
    return true;
  }
}
