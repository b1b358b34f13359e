/*
 * An empty interface that declares no methods and acts only as a type.
 */
package o;

public interface ReflowProcessor {
}
