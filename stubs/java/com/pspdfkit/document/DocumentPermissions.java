// Stand-in for the PDF SDK, which no registry serves.
package com.pspdfkit.document;

public enum DocumentPermissions {
  EXTRACT
}
