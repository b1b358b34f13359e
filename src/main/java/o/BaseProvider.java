package o;

/** The common base of the provider interfaces (o.FontProvider); it declares nothing itself. */
public interface BaseProvider {
}
