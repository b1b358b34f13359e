package app;

/** A node of the byte-handling chain that hands the bytes on to its parent, if it has one. */
final class SessionCheckInRepositoryImpl extends SessionCheckInRepositoryBase {
    final int offset;
    final int length;

    SessionCheckInRepositoryImpl(SessionCheckInRepositoryBase parent, int offset, int length) {
        super(parent);
        this.offset = offset;
        this.length = length;
    }

    @Override
    void handle(DataContext dataContext, byte[] bytes) {
        if (parent != null) {
            parent.handle(dataContext, bytes);
        }
    }
}
