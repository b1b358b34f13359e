// Stand-in for the PDF SDK, which no registry serves; a note icon made by o.NoteIconCreator from
// the dependency it is created with, which it holds.
package o;

public final class NoteIcon {
    public final Object dependency;

    public NoteIcon(Object dependency) {
        this.dependency = dependency;
    }
}
