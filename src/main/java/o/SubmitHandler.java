package o;

/** Submits a form once. */
public interface SubmitHandler {
    boolean isSubmitted();

    void submit(boolean fromKeyboard);
}
