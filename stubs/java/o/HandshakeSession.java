// Stand-in for the PDF SDK, which no registry serves; a part of the configuration o.SessionFactory combines.
package o;

/** A PDF SDK configuration part (SDK internals under mangled names). */
public interface HandshakeSession {
}
