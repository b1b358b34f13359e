/*
 * Holds one Editor of any type parameter in a package-visible final field, which is built only
 * through create.
 */
package app;

public class EditorHolder {
    final Editor<?> editor;

    public static EditorHolder create(Editor<?> editor) {
        return new EditorHolder(editor);
    }

    private EditorHolder(Editor<?> editor) {
        this.editor = editor;
    }
}
