package app;

/** What a Strategy.Factory is given to make a strategy. */
public interface StrategyContext {
}
