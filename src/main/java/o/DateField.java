package o;

/** A date field read from a JSON node by a DateValueProvider. */
public interface DateField {
}
