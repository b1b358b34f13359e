// Stand-in for the PDF SDK, which no registry serves; a form field found by name: its name.
package app;

public class FormFieldEntry {
    public final String name;

    public FormFieldEntry(String name) {
        this.name = name;
    }
}
