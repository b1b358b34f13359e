/*
 * Storage contract for events and their categories, offering one-off reads, reactive streams of a
 * single event or category, and row insert and update.
 */
package o;

import java.util.List;

public interface EventStore {
  BaseSingle<List<StoredEvent>> observeAllEvents();

  DataStream<StoredEvent> observeEvent(EventKey id);

  StoredEvent getEvent(EventKey id);

  void insertEvent(EventTable.Row event);

  void updateEvent(EventTable.Row event);

  List<StoredEvent> getAllEvents();

  List<EventCategory> getAllCategories();

  DataStream<EventCategory> observeCategory(String category);

  boolean isEmpty();
}
