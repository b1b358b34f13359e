/*
 * Immutable pairing of an author state with lists of strings grouped by author state, where both
 * fields keep the references passed in.
 */
package o;

import com.pspdfkit.annotations.note.AuthorState;
import java.util.List;
import java.util.Map;

/**
 * 作者备注状态图
 */
public final class NoteStateEntry {
    public final AuthorState authorState;
    public final Map<AuthorState, List<String>> textsByState;

    public NoteStateEntry(Map<AuthorState, List<String>> textsByState, AuthorState authorState) {
        this.textsByState = textsByState;
        this.authorState = authorState;
    }
}
