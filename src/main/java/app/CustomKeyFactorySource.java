/*
 * Marker interface that only extends BaseComponent and adds no members of its own.
 */
package app;

public interface CustomKeyFactorySource extends BaseComponent {
}
