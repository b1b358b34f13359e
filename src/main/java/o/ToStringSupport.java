/*
 * Builds strings of the form Name{a=1, b=[x, y]} from named values kept in a singly linked list.
 * Each add appends a node after tail and returns the builder for chaining. toString walks the list
 * from the empty head node, separates entries with commas and unwraps arrays into their element
 * lists.
 */
package o;

import java.util.Arrays;

import javax.annotation.CheckForNull;

public final class ToStringSupport {
    public static final class Builder {
        private final String className;
        /**
         * Head is an empty sentinel that is never printed; toString starts at head.next, so a
         * builder with no adds prints just Name{}.
         */
        private final ValueHolder head = new ValueHolder((byte) 0);

        public ValueHolder tail = head;

        private boolean omitNullValues = false;
        private boolean omitEmptyValues = false;

        /**
         * The byte argument is ignored; the public constructor simply delegates to the private
         * one.
         */
        public Builder(String className, byte b) {
            this(className);
        }

        private Builder(String className) {
            this.className = className;
        }

        public final Builder add(String name, @CheckForNull Object value) {
            ValueHolder valueHolder = new ValueHolder((byte) 0);
            tail.next = valueHolder;
            tail = valueHolder;
            valueHolder.value = value;
            valueHolder.name = name;
            return this;
        }

        /**
         * The int is stored as its text, so it prints the same as an Integer would, but the node
         * is a ValueNode rather than a plain ValueHolder.
         */
        public final Builder add(String name, int value) {
            String text = String.valueOf(value);
            ValueHolder valueHolder = new ValueNode((byte) 0);
            tail.next = valueHolder;
            tail = valueHolder;
            valueHolder.value = text;
            valueHolder.name = name;
            return this;
        }

        @Override
        public final String toString() {
            java.lang.StringBuilder stringBuilder = new java.lang.StringBuilder(32);
            stringBuilder.append(className).append('{');
            String separator = "";
            for (ValueHolder valueHolder = head.next; valueHolder != null; valueHolder = valueHolder.next) {
                Object value = valueHolder.value;
                stringBuilder.append(separator);
                // A null name prints the value alone, with no equals sign.
                if (valueHolder.name != null) {
                    stringBuilder.append(valueHolder.name).append('=');
                }
                // Null values print as "null"; array values, including primitive ones, go through
                // the deepToString branch so their contents appear.
                if (value == null || !value.getClass().isArray()) {
                    stringBuilder.append(value);
                } else {
                    // Strip the brackets of the one-element wrapper array
                    String arrayString = Arrays.deepToString(new Object[]{value});
                    // For an int array holding 1 and 2, deepToString gives [[1, 2]], and taking
                    // characters 1 to length minus 1 leaves [1, 2]. Wrapping lets primitive arrays
                    // pass where an Object array is required.
                    stringBuilder.append(arrayString, 1, arrayString.length() - 1);
                }
                // The separator is empty for the first entry and a comma afterwards, so no leading
                // comma appears.
                separator = ", ";
            }
            return stringBuilder.append('}').toString();
        }

        /**
         * List node with a value, an optional name and a link to the next node; a null next marks
         * the end of the list.
         */
        public static class ValueHolder {
            @CheckForNull
            public Object value;
            @CheckForNull
            String name;
            @CheckForNull
            public ValueHolder next;

            private ValueHolder() {
            }

            public ValueHolder(byte b) {
                this();
            }
        }

        static final class ValueNode extends ValueHolder {
            private ValueNode() {
                super((byte) 0);
            }

            ValueNode(byte b) {
                this();
            }
        }
    }
}
