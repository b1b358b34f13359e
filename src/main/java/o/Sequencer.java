package o;

/**
 * Steps through a sequence of tokens (SequencedTask).
 */
public abstract class Sequencer {
    public interface Token {
    }

    public abstract void step(Token token, int index);
}
