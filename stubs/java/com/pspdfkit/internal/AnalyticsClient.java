// Stand-in for the PDF SDK, which no registry serves; its usage analytics: an event is named, given
// its values and sent. No analytics client is set, so nothing is sent anywhere.
package com.pspdfkit.internal;

public final class AnalyticsClient {
  /** A new event of a name. */
  public Event a(String name) {
    return new Event(name);
  }

  public static final class Event {
    private final String name;

    Event(String name) {
      this.name = name;
    }

    /** Adds a value the event is about. */
    public Event a(Object value) {
      return this;
    }

    /** Adds a named value the event is about. */
    public Event a(String key, Object value) {
      return this;
    }

    /** Sends the event (to no one). */
    public void a() {
    }
  }
}
