/*
 * Maps one identifier string to another. The nested Identity variant returns its input unchanged.
 */
package o;

 public abstract class IdentifierMapper {
    public abstract String map(String identifier);

    public static final class Identity extends IdentifierMapper {
        private Identity() {}

        public Identity(byte b) {
            this();
        }

        @Override
        public final String map(String identifier) {
            return identifier;
        }
    }
}
