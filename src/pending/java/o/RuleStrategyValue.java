/*
 * Immutable value holding a fallback Configuration and an int rule. A null configuration is
 * rejected at construction, so equals, hashCode and toString never see a null quality.
 */
package o;

final class RuleStrategyValue extends FallbackPolicy.RuleStrategy {
  private final Configuration fallbackQuality;
  private final int fallbackRule;

  RuleStrategyValue(Configuration configuration, int rule) {
    if (configuration != null) {
      fallbackQuality = configuration;
      fallbackRule = rule;
      return;
    }
    throw new NullPointerException("Null fallbackQuality");
  }

  @Override
  final Configuration getFallbackQuality() {
    return fallbackQuality;
  }

  @Override
  final int getFallbackRule() {
    return fallbackRule;
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder("RuleStrategy{fallbackQuality=");
    sb.append(fallbackQuality);
    sb.append(", fallbackRule=");
    sb.append(fallbackRule);
    sb.append("}");
    return sb.toString();
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    // Any RuleStrategy can compare equal, not just this class, because the comparison goes through
    // the getters.
    if (!(obj instanceof FallbackPolicy.RuleStrategy)) {
      return false;
    }
    FallbackPolicy.RuleStrategy other = (FallbackPolicy.RuleStrategy) obj;
    return fallbackQuality.equals(other.getFallbackQuality()) && fallbackRule == other.getFallbackRule();
  }

  @Override
  public final int hashCode() {
    // Mixes the quality hash with the constant 1000003 and xors in the rule. Objects that are
    // equal share both fields, so their hashes match.
    return ((fallbackQuality.hashCode() ^ 1000003) * 1000003) ^ fallbackRule;
  }
}
