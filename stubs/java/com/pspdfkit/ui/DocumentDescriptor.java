// Stand-in for the PDF SDK, which no registry serves; a document the viewer opens.
package com.pspdfkit.ui;

public class DocumentDescriptor {
}
