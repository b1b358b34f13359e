package o;

/** Parses dates; ParserHolder holds one. */
public class DateParser {
}
