/*
 * Hands back an object from get, typed only as Object.
 */
package o;

public interface InstanceFactory {
    Object get();
}
