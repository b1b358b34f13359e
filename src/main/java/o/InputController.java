package o;

import android.widget.TextView;

/** Controls a text input; its binding holds the input field. */
public class InputController {
    public final Binding binding;

    public InputController(Binding binding) {
        this.binding = binding;
    }

    /** The views of the input. */
    public static final class Binding {
        public final TextView inputField;

        public Binding(TextView inputField) {
            this.inputField = inputField;
        }
    }
}
