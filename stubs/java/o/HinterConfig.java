// Stand-in for the PDF SDK, which no registry serves; the style of the note hinter icons.
package o;

public interface HinterConfig {
}
