// Stand-in for the PDF SDK, which no registry serves.
package com.pspdfkit.document.search;

public enum CompareOptions {
  CASE_INSENSITIVE,
  DIACRITIC_INSENSITIVE,
  SMART_SEARCH
}
