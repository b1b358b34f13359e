/*
 * Delegates copying and option adding to the base builder, casting each result back to
 * ConfigBuilder so chained calls keep this type.
 */
package o;

public final class ConfigBuilder extends BaseConfigBuilder implements Cloneable {
    @Override
    public final Object clone() throws CloneNotSupportedException {
        return (ConfigBuilder) super.copy();
    }

    public final ConfigBuilder withOption(Option<?> option) {
        return (ConfigBuilder) super.addOption(option);
    }
}
