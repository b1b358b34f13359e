/*
 * Describes a method signature and renders it as text under a SignatureFormat. The output is
 * modifiers, return type, declaring type, a dot, the name, a parameter list and an optional throws
 * clause. Any part the constructor left unset is read through the superclass helpers the first
 * time rendering needs it. The value is then stored in the field, so later calls reuse it.
 */
package app;

import java.lang.reflect.Modifier;

final class MethodSignatureDescriptor extends SignatureDescriptor implements MethodDescriptor {
    private Class returnType;

    MethodSignatureDescriptor(int modifiers, String name, Class declaringType, Class[] parameterTypes, String[] parameterNames, Class[] exceptionTypes, Class returnType) {
        super(modifiers, name, declaringType, parameterTypes, parameterNames, exceptionTypes);
        this.returnType = returnType;
    }

    @Override
    protected final String toSignatureString(SignatureFormat format) {
        StringBuffer stringBuffer = new StringBuffer();
        // Modifiers are stored as a hex string and parsed on first use
        if (this.modifiers == -1) {
            this.modifiers = Integer.parseInt(readDescriptorString(), 16);
        }
        int i = this.modifiers;
        // str2 stays empty when modifiers are hidden or Modifier.toString returns an empty string
        // (modifiers 0), so no stray leading space is written.
        String str2 = "";
        if (format.showModifiers) {
            String modifier = Modifier.toString(i);
            if (modifier.length() != 0) {
                str2 = new StringBuffer().append(modifier).append(" ").toString();
            }
            stringBuffer.append(str2);
        } else {
            stringBuffer.append(str2);
        }
        if (format.showTypes) {
            // The return type is read lazily, and only when types are shown.
            if (this.returnType == null) {
                this.returnType = readType(6);
            }
            Class cls2 = this.returnType;
            stringBuffer.append(format.formatType(cls2, cls2.getName(), format.typeStyle));
        }
        // The separating space is written only in the case where a return type was just appended.
        if (format.showTypes) {
            stringBuffer.append(" ");
        }
        Class declaringType = getDeclaringType();
        // The declaring type name is cached here and passed to formatType alongside the Class
        // itself.
        if (this.declaringTypeName == null) {
            this.declaringTypeName = getDeclaringType().getName();
        }
        stringBuffer.append(format.formatType(declaringType, this.declaringTypeName, format.declaringTypeStyle));
        stringBuffer.append(".");
        if (name == null) {
            name = readDescriptorString();
        }
        stringBuffer.append(name);
        if (parameterTypes == null) {
            parameterTypes = readTypes(3);
        }
        Class[] clsArr = parameterTypes;
        // If parameter types are still null after the lazy read, no parentheses are written at
        // all.
        if (clsArr != null) {
            // Without types, parameters collapse to "()" for none and "(..)" for any count, so a
            // two-argument method shows as name(..).
            if (!format.showTypes) {
                if (clsArr.length == 0) {
                    stringBuffer.append("()");
                } else {
                    stringBuffer.append("(..)");
                }
            } else {
                stringBuffer.append("(");
                for (int i2 = 0; i2 < clsArr.length; i2++) {
                    if (i2 > 0) {
                        stringBuffer.append(", ");
                    }
                    stringBuffer.append(format.formatType(clsArr[i2], clsArr[i2].getName(), format.typeStyle));
                }
                stringBuffer.append(")");
            }
        }
        // Exception types are read even when showThrows is off, but the throws clause is only
        // written when showThrows is on and the array is non-empty.
        if (this.exceptionTypes == null) {
            this.exceptionTypes = readTypes(5);
        }
        Class[] exceptionTypes = this.exceptionTypes;
        boolean showThrows = format.showThrows;
        if (showThrows && exceptionTypes != null && exceptionTypes.length != 0) {
            stringBuffer.append(" throws ");
            for (int i3 = 0; i3 < exceptionTypes.length; i3++) {
                if (i3 > 0) {
                    stringBuffer.append(", ");
                }
                stringBuffer.append(format.formatType(exceptionTypes[i3], exceptionTypes[i3].getName(), format.typeStyle));
            }
        }
        return stringBuffer.toString();
    }
}
