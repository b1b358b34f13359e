/*
 * Abstract node with an optional parent, forming a chain; subclasses process a byte array within a
 * DataContext. EMPTY is one shared instance with a null parent.
 */
package app;

abstract class SessionCheckInRepositoryBase {
    static final SessionCheckInRepositoryBase EMPTY = new SessionCheckInRepositoryImpl(null, 0, 0);
    final SessionCheckInRepositoryBase parent;

    abstract void handle(DataContext dataContext, byte[] bytes);

    SessionCheckInRepositoryBase(SessionCheckInRepositoryBase parent) {
        this.parent = parent;
    }
}
