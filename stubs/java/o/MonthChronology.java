// Stand-in for the PDF SDK, which no registry serves; a part of the configuration o.SessionFactory combines.
package o;

/** A PDF SDK configuration builder part (SDK internals under mangled names); T is the builder its setters return. */
public interface MonthChronology<T> {
}
