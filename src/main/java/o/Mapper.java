package o;

/** Maps an input to a future result. */
public interface Mapper {
    Future apply(Object input);
}
