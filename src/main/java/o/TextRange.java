/*
 * A typed value holding the text read from a cursor between its offset and its limit, reporting a
 * fixed type id.
 */
package o;

final class TextRange implements TypedValue {
    public final String text;

    private TextRange(String s) {
        this.text = s;
    }

    public static TextRange from(TextCursor t) {
        return new TextRange(t.readString(t.limit - t.offset));
    }

    @Override
    public final int typeId() {
        return 1852994675;
    }
}
