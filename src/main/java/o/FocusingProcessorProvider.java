/*
 * Supplies a FocusingProcessor and BeanProperty lookups for it; the deprecated methods are the
 * boolean overload and the argument-less default.
 */
package o;

public interface FocusingProcessorProvider {
    FocusingProcessor getProcessor();

    @Deprecated
    BeanProperty getProperty(final FocusingProcessor focusingProcessor, final boolean b);

    BeanProperty getProperty(final FocusingProcessor p0);

    @Deprecated
    BeanProperty getDefaultProperty();
}
