// Stand-in for the PDF SDK, which no registry serves; the title the PDF activity shows.
package o;

public class ActivityTitle {
    public CharSequence title;
}
