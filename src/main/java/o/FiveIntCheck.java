package o;

/** A check of five ints, and the state it answers with. */
public final class FiveIntCheck {
    private FiveIntCheck() {
    }

    /** Nothing turns the check on here: false. */
    public static boolean isEnabled() {
        return false;
    }

    /** A check of five ints. */
    public interface Check {
        boolean check(int i, int i2, int i3, int i4, int i5);
    }
}
