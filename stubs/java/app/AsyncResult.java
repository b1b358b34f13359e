// Stand-in for the PDF SDK, which no registry serves; a value that a query gives later.
package app;

public interface AsyncResult<T> {
}
