package o;

/** The icon a mode shows. */
public class Icon {
    public int resId;
}
