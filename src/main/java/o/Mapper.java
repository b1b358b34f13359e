package o;

/** Maps an input to a result (a future, for o.TimerMapper); apply and map are the same call, so an implementation gives one of them. */
public interface Mapper {
    default Object apply(Object input) {
        return map(input);
    }

    default Object map(Object input) {
        return apply(input);
    }
}
