package app;

/**
 * How a signature is written out: with or without modifiers, types and throws, and types by their
 * short or full names.
 */
final class SignatureFormat {
    static final SignatureFormat MIDDLE = new SignatureFormat(false, true, false, true, false);

    final boolean showModifiers;
    final boolean showTypes;
    final boolean showThrows;
    /** Whether types are written by their short names. */
    final boolean typeStyle;
    /** Whether the declaring type is written by its short name. */
    final boolean declaringTypeStyle;

    private SignatureFormat(boolean showModifiers, boolean showTypes, boolean showThrows, boolean typeStyle, boolean declaringTypeStyle) {
        this.showModifiers = showModifiers;
        this.showTypes = showTypes;
        this.showThrows = showThrows;
        this.typeStyle = typeStyle;
        this.declaringTypeStyle = declaringTypeStyle;
    }

    /** A type's name as this format writes it: short (after the last '.' or '$') or full. */
    String formatType(Class type, String typeName, boolean shortName) {
        if (type == null) {
            return "ANONYMOUS";
        }
        if (type.isArray()) {
            return formatType(type.getComponentType(), type.getComponentType().getName(), shortName) + "[]";
        }
        if (!shortName) {
            return typeName.replace('$', '.');
        }
        int dot = Math.max(typeName.lastIndexOf('.'), typeName.lastIndexOf('$'));
        return dot < 0 ? typeName : typeName.substring(dot + 1);
    }
}
