/*
 * Abstract source whose subclasses define how create() builds a Component.
 */
package o;

abstract class Provider {

  abstract Component create();
}
