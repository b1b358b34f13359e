package app;

/** A contract; ExtendedContract extends it beside Contract. */
public interface BaseContract {
}
