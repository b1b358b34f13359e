/*
 * Exposes the available line-end types and a default pair of them; the nested Setter listener sets
 * that default pair and returns T.
 */
package app;

import com.pspdfkit.annotations.LineEndType;

import java.util.List;

public interface LineEndsHolder extends MessageNotification {

    public interface Setter<T> extends MessageNotification.Listener<T> {
        T setDefaultLineEnds(androidx.core.util.Pair<LineEndType, LineEndType> lineEndPair);
    }

    List<LineEndType> getAvailableLineEnds();

    androidx.core.util.Pair<LineEndType, LineEndType> getDefaultLineEnds();
}
