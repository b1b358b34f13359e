// Stand-in for the PDF SDK, which no registry serves.
package com.pspdfkit.configuration.settings;

public enum SettingsMenuItemType {
  PAGE_TRANSITION,
  PAGE_LAYOUT,
  SCROLL_DIRECTION,
  THEME,
  SCREEN_AWAKE
}
