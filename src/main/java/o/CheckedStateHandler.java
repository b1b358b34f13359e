package o;

/** Told when a checkbox is checked or unchecked, and whether the user did it. */
public interface CheckedStateHandler {
    void onCheckedStateChanged(boolean checked, boolean fromUser);
}
