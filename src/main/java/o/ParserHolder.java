/*
 * Holds one DateParser, created along with each holder instance.
 */
package o;

public final class ParserHolder {
   public final DateParser dateParser = new DateParser();

}
