package o;

/**
 * Extends a {@link androidx.camera.core.impl.Config} by allowing options to be inserted.
 */
public interface OptionsInserter extends androidx.camera.core.impl.Config {

    /**
     * Insert an option without a priority value
     */
    <ValueT> void insertOption(
            androidx.camera.core.impl.Config.Option<ValueT> opt, ValueT value);

    /**
     * Insert an option with a priority value
     */
    <ValueT> void insertOption(
            androidx.camera.core.impl.Config.Option<ValueT> opt,
            androidx.camera.core.impl.Config.OptionPriority priority,
            ValueT value);
}
