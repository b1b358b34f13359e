/*
 * Abstract base whose subclasses always construct FontFamilyResolver with false and null.
 */
package o

public abstract class BaseConfigurable protected constructor() : FontFamilyResolver(false, null) {

}
