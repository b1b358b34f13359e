package o;

/** A source of data, made by a Factory from the request's Params. */
public interface Source {

    /** Makes a source for the given request parameters. */
    interface Factory {
        Source create(Params params);
    }

    /** The parameters of one request for a source. */
    final class Params {
    }
}
