package o;

/**
 * A result given by its handler for an input (the first commit's o.Result of ResultSupplier; a class
 * o.Result would shadow kotlin.Result in the package's Kotlin files, so it goes by this name).
 */
public class HandledResult {
    public Handler handler;

    /** Gives the result for an input. */
    public interface Handler {
        Object handle(ResultInput input);
    }
}
