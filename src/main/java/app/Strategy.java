package app;

/** A strategy, made by a Factory for a StrategyContext; DEFAULT is the one used when nothing else is chosen. */
public interface Strategy {
    Strategy DEFAULT = new Strategy() {
    };

    interface Factory {
        Strategy create(StrategyContext strategyContext);
    }
}
