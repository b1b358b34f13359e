// Stand-in for the PDF SDK, which no registry serves; holds the SDK's one-argument consumer type.
package com.pspdfkit.internal;

public final class je {
    private je() {
    }

    /** Takes one value. */
    public interface a {
        void apply(Object value);
    }
}
