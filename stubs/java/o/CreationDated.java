// Stand-in for the PDF SDK, which no registry serves; a part of the configuration o.SessionFactory combines.
package o;

/** A PDF SDK configuration part (SDK internals under mangled names); Chainable is its builder side. */
public interface CreationDated {
    interface Chainable<T> {
    }
}
