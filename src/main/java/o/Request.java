package o;

/** A request, made by a Factory from its params. */
public interface Request {
    interface Factory {
        Request create(Params params);
    }

    /** What a request is made from. */
    interface Params {
    }
}
