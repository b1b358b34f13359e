/*
 * Package-private final class that declares no fields or methods.
 */
package app;

final class EmptyMarker {}
