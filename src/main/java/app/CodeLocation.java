package app;

/** Where a piece of code sits (a type, file and line). */
public interface CodeLocation {
}
