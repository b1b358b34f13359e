/*
 * A factory that ignores its context and always returns Strategy.DEFAULT.
 */
package app;

public final class DefaultStrategyFactory implements Strategy.Factory {
    @Override
    public final Strategy create(StrategyContext strategyContext) {
        return Strategy.DEFAULT;
    }
}
