/*
 * Contract that exposes a state, id, details and number, and adds or removes session-archive
 * listeners together with an executor.
 */
package o;

import java.util.concurrent.Executor;

public interface LongTaskEventInterfaceCompanion extends DefaultUserAgentPublisher {
    SourceState getState();

    void addListener(Executor executor, SessionArchiveListener sessionArchiveListener);

    void removeListener(SessionArchiveListener sessionArchiveListener);

    String getId();

    SourceDetails getDetails();

    Integer getNumber();
}
