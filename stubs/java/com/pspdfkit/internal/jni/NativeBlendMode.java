// Stand-in for the PDF SDK's native core, which no registry serves; the native core's PDF blend modes, in the order of BlendMode.
package com.pspdfkit.internal.jni;

public enum NativeBlendMode {
  NORMAL,
  MULTIPLY,
  SCREEN,
  OVERLAY,
  DARKEN,
  LIGHTEN,
  COLOR_DODGE,
  COLOR_BURN,
  HARD_LIGHT,
  SOFT_LIGHT,
  DIFFERENCE,
  EXCLUSION,
  HUE,
  SATURATION,
  COLOR,
  LUMINOSITY
}
