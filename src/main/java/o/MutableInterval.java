/*
 * Declares a list-processing step over cues and a shared default value returned unless overridden.
 */
package o;

public interface MutableInterval {
  ValueHolder DEFAULT_VALUE =
      ValueHolder.wrap(new Object());

  default ValueHolder getDefaultValue() {
    return DEFAULT_VALUE;
  }

  java.util.List<DefaultUserAgentPublisher> process(java.util.List<DefaultUserAgentPublisher> inputCues);
}
