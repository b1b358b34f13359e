/*
 * Config whose queries are all forwarded unchanged to the Config returned by getConfig(), so an
 * implementer supplies only that one method and inherits all eight lookups as defaults. Because
 * getConfig() is called afresh on every query, returning a different object later changes what
 * every lookup sees.
 */
package o;

import androidx.camera.core.impl.Config;

import java.util.Set;

public interface ConfigDelegate extends Config {
  /**
   * Must not return null, since every default method below calls straight through it without a
   * check.
   */
  Config getConfig();

  @Override
  default boolean containsOption(Config.Option<?> option) {
    return this.getConfig().containsOption(option);
  }

  @Override
  default <ValueT> ValueT retrieveOption(Config.Option<ValueT> option) {
    return this.getConfig().retrieveOption(option);
  }

  @Override
  default <ValueT> ValueT retrieveOption(Config.Option<ValueT> option, ValueT valueIfMissing) {
    return this.getConfig().retrieveOption(option, valueIfMissing);
  }

  @Override
  default void findOptions(String idSearchString, Config.OptionMatcher matcher) {
    this.getConfig().findOptions(idSearchString, matcher);
  }

  @Override
  default Set<Config.Option<?>> listOptions() {
    return this.getConfig().listOptions();
  }

  @Override
  default <ValueT> ValueT retrieveOptionWithPriority(Config.Option<ValueT> option, Config.OptionPriority priority) {
    return this.getConfig().retrieveOptionWithPriority(option, priority);
  }

  @Override
  default Config.OptionPriority getOptionPriority(Config.Option<?> option) {
    return this.getConfig().getOptionPriority(option);
  }

  @Override
  default Set<Config.OptionPriority> getPriorities(Config.Option<?> option) {
    return this.getConfig().getPriorities(option);
  }
}
