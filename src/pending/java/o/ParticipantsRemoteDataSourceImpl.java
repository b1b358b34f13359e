/*
 * Contract that accepts T items for a U target and reports completion, readiness and any error.
 */
package o;

public interface ParticipantsRemoteDataSourceImpl<T, U> {

    void accept(setFilterId<? super U> target, T item);

    boolean isDone();

    boolean isReady();

    int at(int count);

    Throwable getError();
}
