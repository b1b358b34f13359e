/*
 * Empty abstract base type that CodabarDecoder extends; it declares no members.
 */
package app;

public abstract class BarcodeDecoder {
}
