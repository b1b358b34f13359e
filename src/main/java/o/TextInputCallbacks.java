package o;

/**
 * Callbacks for text input.
 */
public interface TextInputCallbacks {
    /**
     * The text input listener.
     */
    interface TextInputListener {
        /**
         * @return The maximum number of digits allowed.
         */
        int getMaxLength();

        /**
         * Called whenever the user sets the text.
         */
        void onTextSet(CharSequence text);
    }

    /**
     * Listener for digit input.
     */
    interface DigitsListener {
        /**
         * Called whenever the digits get changed.
         *
         * @param digits the new digits
         */
        void onDigitsChange(CharSequence digits);

        /**
         * Called when the digits get entered.
         *
         * @param digits the new digits
         */
        void onDigitsComplete(CharSequence digits);
    }

    /**
     * Callback for text input change.
     */
    interface TextChangeListener {
        /**
         * Called whenever the text changes.
         *
         * @param text current text
         */
        void onTextChanged(CharSequence text);
    }
}
