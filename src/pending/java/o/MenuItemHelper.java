/*
 * Static helpers set attributes on a menu item through one of two paths: a SupportMenuItem
 * receives the call through its own methods, while any other item on API 26 or later goes through
 * Api26Impl to the platform MenuItem method. On older platforms a plain item is left unchanged by
 * the content description, tooltip, shortcut and tint setters. setActionProvider has no platform
 * fallback, and the deprecated listener helper wraps a callback for the platform listener.
 */
package o;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.os.Build;
import android.view.MenuItem;
import android.view.View;

public final class MenuItemHelper {

  /**
   * Callback with renamed methods; setOnActionExpandListener adapts it to the platform listener
   * type.
   */
  @Deprecated
  public interface ActionExpandListener {

    boolean onMenuItemActionCollapse2(MenuItem item);

    boolean onMenuItemActionExpand2(MenuItem item);
  }

  @Deprecated
  public static View getActionView(MenuItem item) {
    // Calls the platform method directly, with no version or type check.
    return item.getActionView();
  }

  /**
   * For non-support items the provider is ignored and the item is returned as given.
   */
  public static MenuItem setActionProvider(MenuItem item, MenuActionProvider actionProvider) {
    if (item instanceof SupportMenuItem) {
      return ((SupportMenuItem) item).setActionProvider(actionProvider);
    }
    return item;
  }

  @Deprecated
  public static MenuItem setOnActionExpandListener(MenuItem item,
      final ActionExpandListener listener) {
    // The anonymous adapter forwards each callback and its boolean result; a null listener throws
    // only once a callback fires.
    return item.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
      @Override
      public boolean onMenuItemActionExpand(MenuItem item) {
        return listener.onMenuItemActionExpand2(item);
      }

      @Override
      public boolean onMenuItemActionCollapse(MenuItem item) {
        return listener.onMenuItemActionCollapse2(item);
      }
    });
  }

  public static void setContentDescription(MenuItem item, CharSequence contentDescription) {
    // The SupportMenuItem check comes first, so support items use their own setter even on API 26
    // and later.
    if (item instanceof SupportMenuItem) {
      ((SupportMenuItem) item).setSupportContentDescription(contentDescription);
    } else if (Build.VERSION.SDK_INT >= 26) {
      Api26Impl.setContentDescription(item, contentDescription);
    }
  }

  public static void setTooltipText(MenuItem item,
      CharSequence tooltipText) {
    if (item instanceof SupportMenuItem) {
      ((SupportMenuItem) item).setSupportTooltipText(tooltipText);
    } else if (Build.VERSION.SDK_INT >= 26) {
      Api26Impl.setTooltipText(item, tooltipText);
    }
  }

  
  /**
   * Below API 26 a plain item gets no numeric shortcut at all, not even one without modifiers.
   */
  public static void setNumericShortcut(MenuItem item, char numericChar,
      int numericModifiers) {
    if (item instanceof SupportMenuItem) {
      ((SupportMenuItem) item).setNumericShortcut(numericChar, numericModifiers);
    } else if (Build.VERSION.SDK_INT >= 26) {
        Api26Impl.setNumericShortcut3(item, numericChar, numericModifiers);
      }
  }

  
  /**
   * Same order as the numeric shortcut: support item first, platform only from API 26.
   */
  public static void setAlphabeticShortcut(MenuItem item, char alphaChar,
     int alphaModifiers) {
    if (item instanceof SupportMenuItem) {
      ((SupportMenuItem) item).setAlphabeticShortcut(alphaChar, alphaModifiers);
    } else if (Build.VERSION.SDK_INT >= 26) {
        Api26Impl.setAlphabeticShortcut3(item, alphaChar, alphaModifiers);
      }
  }

  
  /**
   * Tint is applied only through a support item or the API 26 platform method; older plain items
   * keep their icon untinted.
   */
  public static void setIconTintList(MenuItem item, ColorStateList iconTintList) {
    if (item instanceof SupportMenuItem) {
      ((SupportMenuItem) item).setIconTintList(iconTintList);
    } else if (Build.VERSION.SDK_INT >= 26) {
        Api26Impl.setIconTintList3(item, iconTintList);
      }
  }

  
  /**
   * Tint mode follows the same two paths as the tint list.
   */
  public static void setIconTintMode(MenuItem item, PorterDuff.Mode iconTintMode) {
    if (item instanceof SupportMenuItem) {
      ((SupportMenuItem) item).setIconTintMode(iconTintMode);
    } else if (Build.VERSION.SDK_INT >= 26) {
        Api26Impl.setIconTintMode3(item, iconTintMode);
      }
  }

  // MenuItem methods that exist from API 26 on
  static class Api26Impl {

    /**
     * Each method forwards to the platform call and returns its result; the outer setters discard
     * that result.
     */
    static MenuItem setContentDescription(MenuItem item, CharSequence contentDescription) {
      return item.setContentDescription(contentDescription);
    }
    
    static CharSequence getContentDescription(MenuItem item) {
      return item.getContentDescription();
    }

    static MenuItem setTooltipText(MenuItem item, CharSequence tooltipText) {
      return item.setTooltipText(tooltipText);
    }
    
    static CharSequence getTooltipText(MenuItem item) {
      return item.getTooltipText();
    }

    /**
     * Sets numeric and alphabetic shortcuts together, each with its own modifier mask.
     */
    static MenuItem setShortcut(MenuItem item, char numericChar, char alphaChar,
        int numericModifiers, int alphaModifiers) {
      return item.setShortcut(numericChar, alphaChar, numericModifiers, alphaModifiers);
    }

    static MenuItem setNumericShortcut3(MenuItem item, char numericChar, int numericModifiers) {
      return item.setNumericShortcut(numericChar, numericModifiers);
    }

    /**
     * Returns the modifier mask stored for the numeric shortcut.
     */
    static int getNumericModifiers(MenuItem item) {
      return item.getNumericModifiers();
    }
    
    static MenuItem setAlphabeticShortcut3(MenuItem item, char alphaChar, int alphaModifiers) {
       return item.setAlphabeticShortcut(alphaChar, alphaModifiers);
    }

    static int getAlphabeticModifiers(MenuItem item) {
      return item.getAlphabeticModifiers();
    }

    static MenuItem setIconTintList3(MenuItem item, ColorStateList iconTintList) {
      return item.setIconTintList(iconTintList);
    }
    
    static ColorStateList getIconTintList(MenuItem item) {
      return item.getIconTintList();
    }

    static MenuItem setIconTintMode3(MenuItem item, PorterDuff.Mode iconTintMode) {
      return item.setIconTintMode(iconTintMode);
    }
    
    static PorterDuff.Mode getIconTintMode(MenuItem item) {
      return item.getIconTintMode();
    }

  }
}
