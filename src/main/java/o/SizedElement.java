package o;

/** Something with a width and a height in pixels. */
public interface SizedElement {
    int getWidth();

    int getHeight();
}
