// Stand-in for the PDF SDK, which no registry serves; the share menu of the document screen.
package o;

public class SharingMenu extends SharingMenuBase {
}
