package o;

/** Where an injector writes propagation headers (e.g. an outgoing request's header builder). */
public interface CarrierWriter {
    void put(String key, String value);
}
