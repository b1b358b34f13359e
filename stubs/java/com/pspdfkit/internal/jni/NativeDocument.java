// Stand-in for the PDF SDK's native core, which no registry serves; an opened document as the core
// holds it. Nothing is read from it here.
package com.pspdfkit.internal.jni;

public class NativeDocument {
}
