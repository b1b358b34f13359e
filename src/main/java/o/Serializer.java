package o;

public interface Serializer {
}
