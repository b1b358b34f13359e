// Stand-in for the PDF SDK, which no registry serves.
package com.pspdfkit.configuration.theming;

public enum ThemeMode {
  DEFAULT,
  NIGHT
}
