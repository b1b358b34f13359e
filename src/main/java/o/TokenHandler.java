/*
 * Handlers consume TokenInput and can be reset, duplicated, bound to a HandlerHost and asked about
 * their state.
 */
package o;

import java.io.IOException;

public interface TokenHandler {

    boolean handle(TokenInput character) throws IOException;

    void reset();

    TokenHandler duplicate();

    void bind(HandlerHost boss);

    boolean isEmpty();

    boolean isComplete();
}
