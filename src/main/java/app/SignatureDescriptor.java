package app;

import java.util.StringTokenizer;

/**
 * A member's signature: its modifiers, name, declaring type, parameters and exceptions. Made from the
 * values themselves or from a descriptor string whose fields are separated by '-' (modifiers in hex,
 * name, declaring type, parameter types, parameter names, exception types, return type; type lists
 * separated by ':'), read when first needed.
 */
abstract class SignatureDescriptor {
    int modifiers = -1;
    String name;
    String declaringTypeName;
    Class declaringType;
    Class[] parameterTypes;
    String[] parameterNames;
    Class[] exceptionTypes;
    private String descriptor;
    private int nextField;
    private ClassLoader loader;

    SignatureDescriptor(int modifiers, String name, Class declaringType, Class[] parameterTypes, String[] parameterNames, Class[] exceptionTypes) {
        this.modifiers = modifiers;
        this.name = name;
        this.declaringType = declaringType;
        this.parameterTypes = parameterTypes;
        this.parameterNames = parameterNames;
        this.exceptionTypes = exceptionTypes;
    }

    SignatureDescriptor(String descriptor, ClassLoader loader) {
        this.descriptor = descriptor;
        this.loader = loader;
    }

    protected abstract String toSignatureString(SignatureFormat format);

    public final String toString() {
        return toSignatureString(SignatureFormat.MIDDLE);
    }

    Class getDeclaringType() {
        if (declaringType == null) {
            declaringType = readType(2);
        }
        return declaringType;
    }

    private String field(int index) {
        if (descriptor == null) {
            return "";
        }
        String[] fields = descriptor.split("-", -1);
        return index < fields.length ? fields[index] : "";
    }

    /** The next descriptor field not read yet by this call (modifiers first, then the name). */
    String readDescriptorString() {
        return field(nextField++);
    }

    Class readType(int index) {
        return toClass(field(index));
    }

    Class[] readTypes(int index) {
        StringTokenizer tokens = new StringTokenizer(field(index), ":");
        Class[] types = new Class[tokens.countTokens()];
        for (int i = 0; i < types.length; i++) {
            types[i] = toClass(tokens.nextToken());
        }
        return types;
    }

    private Class toClass(String typeName) {
        switch (typeName) {
            case "*": return Object.class;
            case "int": return int.class;
            case "short": return short.class;
            case "byte": return byte.class;
            case "long": return long.class;
            case "double": return double.class;
            case "float": return float.class;
            case "char": return char.class;
            case "boolean": return boolean.class;
            case "void": return void.class;
            default:
                try {
                    return Class.forName(typeName, false, loader != null ? loader : getClass().getClassLoader());
                } catch (ClassNotFoundException e) {
                    return ClassNotFoundException.class;
                }
        }
    }
}
