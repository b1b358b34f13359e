package app;

/**
 * Declares nothing beyond what BaseContract inherits.
 */
public interface ExtendedContract extends BaseContract {}
