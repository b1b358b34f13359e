package app;

/** An entity that an app.EntryMapper maps to and from its model. */
public interface MappableEntity {
}
