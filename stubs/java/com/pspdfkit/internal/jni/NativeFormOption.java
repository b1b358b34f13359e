// Stand-in for the PDF SDK's native core, which no registry serves; one option of a choice form
// field: its value and label.
package com.pspdfkit.internal.jni;

public class NativeFormOption {
    private final String value;
    private final String label;

    public NativeFormOption(String value, String label) {
        this.value = value;
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }
}
