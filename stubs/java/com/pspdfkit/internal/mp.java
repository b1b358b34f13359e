// Stand-in for the PDF SDK, which no registry serves; a thread that runs tasks.
package com.pspdfkit.internal;

public interface mp {
}
