package o;

public interface KeyedFactory<T,Y> {
    KeyedResult<T,Y> ProtoBufTypeBuilder(setAesCtrKey p0);
}
