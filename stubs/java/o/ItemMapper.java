// Stand-in for the PDF SDK, which no registry serves; the form field a form element belongs to.
package o;

public class ItemMapper {
}
