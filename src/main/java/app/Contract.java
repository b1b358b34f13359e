package app;

/** A contract; ExtendedContract extends it. */
public interface Contract {
}
