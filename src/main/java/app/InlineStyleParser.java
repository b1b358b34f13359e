/*
 * Splits an inline style string such as "color: red; margin: 0" into name/value properties, one at
 * a time, by scanning forward from a saved position. Default returns an iterable, and each
 * iterator it creates scans the same input from the start. Within one iterator, hasNext does all
 * the parsing and writes the pair it finds into one reused StyleProperty, while next only returns
 * that object. Each hasNext call therefore consumes a pair, so calls must strictly alternate
 * hasNext, then next.
 */
package app;

import android.text.TextUtils;

import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class InlineStyleParser {

    public abstract Iterable<StyleProperty> parse(String input);

    public static final class Default extends InlineStyleParser {
        @Override
        public final Iterable<StyleProperty> parse(String input) {
            return new PropertyIterable(input);
        }

        static final class PropertyIterable implements Iterable<StyleProperty> {
            final String input;

            PropertyIterable(String input) {
                this.input = input;
            }

            @Override
            public final Iterator<StyleProperty> iterator() {
                // Each call returns an iterator starting at position 0, so the same input can be
                // iterated again.
                return new PropertyIterator();
            }

            final class PropertyIterator implements Iterator<StyleProperty> {
                private PropertyIterable source = PropertyIterable.this;
                private final int length = this.source.input.length();
                /**
                 * Offset of the first character not yet consumed. It moves only when hasNext finds
                 * a complete pair.
                 */
                private int position;
                /**
                 * One object is reused for every result, and its fields are overwritten by each
                 * hasNext, so callers must copy name and value before calling it again.
                 */
                private final StyleProperty property = new StyleProperty();
                private final java.lang.StringBuilder builder = new java.lang.StringBuilder();

                private PropertyIterator() {
                }

                @Override
                public final StyleProperty next() {
                    // Does not scan. It succeeds only if the latest hasNext left a non-empty name
                    // and value, and otherwise throws.
                    if (hasProperty()) {
                        return this.property;
                    }
                    throw new NoSuchElementException();
                }

                @Override
                public final boolean hasNext() {
                    String value = null;
                    // Clearing the property first keeps hasProperty false unless this scan finds a
                    // new pair.
                    this.property.name = "";
                    this.property.value = "";
                    this.builder.setLength(0);
                    boolean afterWhitespace = false;
                    int index = this.position;
                    String key = null;
                    // Reads the next "name: value;" pair starting at the saved position.
                    while (true) {
                        int end = this.length;
                        StyleProperty current;
                        // At end of input, a pending name with collected text becomes the last
                        // pair even without a closing ';', so "a:b" gives a=b. Otherwise position
                        // stays where it was and false is returned.
                        if (index >= end) {
                            if (key != null) {
                                if (this.builder.length() > 0) {
                                    value = this.builder.toString().trim();
                                    current = this.property;
                                    current.name = key;
                                    current.value = value;
                                    this.position = end;
                                }
                            }
                            return hasProperty();
                        }
                        char charAt = this.source.input.charAt(index);
                        if (key == null) {
                            if (':' == charAt) {
                                // An empty name before ':' leaves key null, so that colon is
                                // skipped and name collection continues.
                                key = this.builder.length() > 0 ? this.builder.toString().trim() : null;
                                this.builder.setLength(0);
                            } else if (';' != charAt) {
                                if (Character.isWhitespace(charAt)) {
                                    afterWhitespace = this.builder.length() > 0;
                                } else if (afterWhitespace) {
                                    this.builder.setLength(0);
                                    afterWhitespace = false;
                                    this.builder.append(charAt);
                                } else {
                                    this.builder.append(charAt);
                                }
                            } else {
                                // A ';' before any ':' discards the partial name.
                                this.builder.setLength(0);
                            }
                            index++;
                        } else if (value == null) {
                            if (Character.isWhitespace(charAt)) {
                                // Leading whitespace of a value is skipped. Inner whitespace is
                                // kept, and trailing whitespace is trimmed at ';'.
                                if (this.builder.length() > 0) {
                                    this.builder.append(charAt);
                                }
                            } else if (';' == charAt) {
                                value = this.builder.toString().trim();
                                this.builder.setLength(0);
                                // A pair with an empty value, as in "a:;", is dropped and scanning
                                // goes back to the name phase, so "a:;b:c" yields only b=c.
                                if (!(TextUtils.isEmpty(key) || TextUtils.isEmpty(value))) {
                                    // Moves just past the ';', so for "color: red; x:1" the next
                                    // scan starts at index 11.
                                    this.position = index + 1;
                                    current = this.property;
                                    current.name = key;
                                    current.value = value;
                                    break;
                                }
                                key = null;
                                value = null;
                            } else {
                                // Colons inside a value are kept, so "u: a:b;" gives the value
                                // "a:b".
                                this.builder.append(charAt);
                            }
                            index++;
                        } else {
                            index++;
                        }
                    }
                    return hasProperty();
                }

                private boolean hasProperty() {
                    String name = this.property.name;
                    String value = this.property.value;
                    return (TextUtils.isEmpty(name) || TextUtils.isEmpty(value)) ? false : true;
                }
            }
        }
    }
}
