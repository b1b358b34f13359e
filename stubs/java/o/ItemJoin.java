// Stand-in for the PDF SDK, which no registry serves; the widget annotation that draws a form element.
package o;

public class ItemJoin {
}
