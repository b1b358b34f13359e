package app;

/** Picks an int value; its listener hears the value set. */
public class ValuePicker {
    /** Hears the value the picker set. */
    public interface OnValueSetListener {
        void onValueSet(ValuePicker picker, int value);
    }
}
