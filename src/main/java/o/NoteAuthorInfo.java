/*
 * Value type pairing an author id, an AuthorState and an optional date, with equality and hash
 * code over all three fields.
 */
package o;

import com.pspdfkit.annotations.note.AuthorState;
import com.pspdfkit.internal.ik;
import java.util.Date;
import java.util.Objects;

public final class NoteAuthorInfo {
    public final String authorId;
    public final AuthorState authorState;
    public final Date date;

    public NoteAuthorInfo(String str, AuthorState authorState, Date date) {
        ik.a(authorState, "authorState");
        this.authorId = str;
        this.authorState = authorState;
        // Keeps its own Date copy, so later changes to the caller's Date do not alter this
        // object's equals or hashCode; null stays null.
        this.date = date != null ? new Date(date.getTime()) : null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NoteAuthorInfo)) {
            return false;
        }
        NoteAuthorInfo noteAuthorInfo = (NoteAuthorInfo) obj;
        // authorState compares by reference; id and date use Objects.equals, so two nulls match.
        return Objects.equals(this.authorId, noteAuthorInfo.authorId) && this.authorState == noteAuthorInfo.authorState && Objects.equals(this.date, noteAuthorInfo.date);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(new Object[]{this.authorId, this.authorState, this.date});
    }
}
