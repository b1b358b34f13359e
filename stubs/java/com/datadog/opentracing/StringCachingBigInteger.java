// Stand-in for the monitoring SDK's tracer (v1 API), which no registry serves; a BigInteger that keeps
// its decimal text once made.
package com.datadog.opentracing;

import java.math.BigInteger;

public class StringCachingBigInteger extends BigInteger {
  private String cached;

  public StringCachingBigInteger(String val, int radix) {
    super(val, radix);
  }

  @Override
  public String toString() {
    if (cached == null) {
      cached = super.toString();
    }
    return cached;
  }
}
