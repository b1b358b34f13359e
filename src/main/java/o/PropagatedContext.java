package o;

/** What an extractor reads from headers: at least tags, maybe a whole remote span context. */
public interface PropagatedContext {
}
