package o;

/** Controls a screen's error state; refresh loads the content again. */
public interface ErrorStateController {
    void refresh();
}
