package o;

/** Recorded method calls: a Call describes one call (by its toString), a ResultHolder keeps what it returned. */
public interface MethodCalls {
    interface Call {
    }

    interface ResultHolder {
        Object getResult();
    }
}
