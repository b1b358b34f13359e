/*
 * Gathers drawable helpers: reading optical insets as a Rect, forcing a state refresh on specific
 * platform drawables, checking whether a drawable tree holds only types accepted on older API
 * levels, and mapping integer tint-mode codes to PorterDuff modes. Insets come directly from API
 * 29, by reflection from API 18, and are empty below that. The reflection handles are resolved
 * once in a nested class's static initializer.
 */
package internal;

import android.graphics.Insets;
import android.graphics.PorterDuff.Mode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Drawable.ConstantState;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.DrawableContainer.DrawableContainerState;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ScaleDrawable;
import android.os.Build.VERSION;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;

public final class DrawableHelper {
   private static final int[] CHECKED_STATE_SET;
   /**
    * One shared instance is returned whenever insets can't be read, so callers must not modify it.
    */
   public static final Rect EMPTY_RECT;
   private static final int[] EMPTY_STATE_SET;

   static {
      // android.R.attr.state_checked
      CHECKED_STATE_SET = new int[]{16842912};
      // Empty state used to force a change when the drawable already has states.
      EMPTY_STATE_SET = new int[0];
      EMPTY_RECT = new Rect();
   }

   public static Rect getOpticalInsetsRect(Drawable drawable) {
      if (VERSION.SDK_INT >= 29) {
         Insets insets = DrawableHelper.OpticalInsetsApi29.getOpticalInsets(drawable);
         return new Rect(insets.left, insets.top, insets.right, insets.bottom);
      } else {
         // From API 18 the drawable first goes through DrawableUnwrapper.unwrapDrawable before the
         // reflective lookup.
         return VERSION.SDK_INT >= 18 ? DrawableHelper.InsetsReflection.getInsetsFromDrawable(DrawableUnwrapper.unwrapDrawable(drawable)) : EMPTY_RECT;
      }
   }

   /**
    * Only VectorDrawable on API 21 and ColorStateListDrawable on API 29 and 30 get the toggle;
    * names are matched exactly, so subclasses are left alone.
    */
   static void applyStateWorkaround(Drawable drawable) {
      String className = drawable.getClass().getName();
      if (VERSION.SDK_INT == 21 && "android.graphics.drawable.VectorDrawable".equals(className)) {
         toggleStateToRefresh(drawable);
      } else if (VERSION.SDK_INT >= 29 && VERSION.SDK_INT < 31 && "android.graphics.drawable.ColorStateListDrawable".equals(className)) {
         toggleStateToRefresh(drawable);
      }

   }

   public static boolean isDrawableStable(Drawable drawable) {
      // Unwraps wrapper drawables and rejects the types that are not supported before API 17.
      while (VERSION.SDK_INT < 17) {
         if (VERSION.SDK_INT < 15 && drawable instanceof InsetDrawable) {
            return false;
         }

         if (VERSION.SDK_INT < 15 && drawable instanceof GradientDrawable) {
            return false;
         }

         if (VERSION.SDK_INT < 17 && drawable instanceof LayerDrawable) {
            return false;
         }

         // A container is stable only if every child in its DrawableContainerState is stable,
         // checked recursively; any other constant state counts as stable.
         if (drawable instanceof DrawableContainer) {
            ConstantState constantState = drawable.getConstantState();
            if (constantState instanceof DrawableContainerState) {
               Drawable[] children = ((DrawableContainerState)constantState).getChildren();
               int index = 0;

               int count;
               for(count = children.length; index < count; ++index) {
                  Drawable child = children[index];
                  if (!isDrawableStable(child)) {
                     return false;
                  }
               }
            }

            return true;
         }

         // Wrappers are replaced by their inner drawable, and the loop checks that one again.
         if (drawable instanceof WrappedDrawable) {
            drawable = ((WrappedDrawable)drawable).getDrawable();
            continue;
         }

         if (drawable instanceof DelegatingDrawable) {
            drawable = ((DelegatingDrawable)drawable).getDelegate();
            continue;
         }

         // Any type not listed above ends the walk as stable; a ScaleDrawable continues with its
         // inner drawable.
         if (!(drawable instanceof ScaleDrawable)) {
            return true;
         }

         drawable = ((ScaleDrawable)drawable).getDrawable();
      }

      // From API 17 onward the loop never runs, so every drawable counts as stable.
      return true;
   }

   private static void toggleStateToRefresh(Drawable drawable) {
      // Setting a different state first makes the final setState(state) a real change, which
      // forces a refresh; e.g. an empty or null state goes to checked and then back.
      int[] state = drawable.getState();
      if (state != null && state.length != 0) {
         drawable.setState(EMPTY_STATE_SET);
      } else {
         drawable.setState(CHECKED_STATE_SET);
      }

      drawable.setState(state);
   }

   /**
    * Codes 3, 5, 9, 14, 15 and 16 map to SRC_OVER, SRC_IN, SRC_ATOP, MULTIPLY, SCREEN and ADD; any
    * other code, e.g. 7, returns defaultMode unchanged.
    */
   public static Mode parseTintMode(int value, Mode defaultMode) {
      if (value != 3) {
         if (value != 5) {
            if (value != 9) {
               switch(value) {
               case 14:
                  defaultMode = Mode.MULTIPLY;
                  break;
               case 15:
                  defaultMode = Mode.SCREEN;
                  break;
               case 16:
                  defaultMode = Mode.ADD;
               }
            } else {
               defaultMode = Mode.SRC_ATOP;
            }
         } else {
            defaultMode = Mode.SRC_IN;
         }
      } else {
         defaultMode = Mode.SRC_OVER;
      }

      return defaultMode;
   }

   /**
    * Resolves Drawable.getOpticalInsets and the Insets fields once at class load, so later calls
    * reuse the handles.
    */
   static class InsetsReflection {
      private static Field bottomField;
      private static Field leftField;
      private static java.lang.reflect.Method opticalInsetsMethod;
      private static Field rightField;
      private static boolean reflectionAvailable;
      private static Field topField;

      static {
         java.lang.reflect.Method method = null;
         Field left = null;
         Field top = null;
         Field right = null;
         Field bottom = null;
         boolean available;

         try {
            Class insetsClass = Class.forName("android.graphics.Insets");
            method = Drawable.class.getMethod("getOpticalInsets");
            left = insetsClass.getField("left");
            top = insetsClass.getField("top");
            right = insetsClass.getField("right");
            bottom = insetsClass.getField("bottom");
            available = true;
         } catch (NoSuchMethodException | ClassNotFoundException | NoSuchFieldException e) {
            available = false;
         }

         // Handles are stored only when every lookup succeeded; otherwise all stay null and
         // reflectionAvailable is false.
         if (available) {
            opticalInsetsMethod = method;
            leftField = left;
            topField = top;
            rightField = right;
            bottomField = bottom;
            reflectionAvailable = true;
         } else {
            opticalInsetsMethod = null;
            leftField = null;
            topField = null;
            rightField = null;
            bottomField = null;
            reflectionAvailable = false;
         }

      }

      static Rect getInsetsFromDrawable(Drawable drawable) {
         // Reflection runs only below API 29 and when every handle was found.
         if (VERSION.SDK_INT < 29 && reflectionAvailable) {
            try {
               Object insets = opticalInsetsMethod.invoke(drawable);
               // A null result from getOpticalInsets falls through to the empty rect.
               if (insets != null) {
                  Rect rect = new Rect(leftField.getInt(insets), topField.getInt(insets), rightField.getInt(insets), bottomField.getInt(insets));
                  return rect;
               }
            } catch (InvocationTargetException | IllegalAccessException e) {
            }
         }

         // Also reached when the invoked method throws or access is denied, since those exceptions
         // are swallowed.
         return DrawableHelper.EMPTY_RECT;
      }
   }

   /**
    * Keeps the direct API 29 call in its own class, reached only behind the version check in
    * getOpticalInsetsRect.
    */
   static class OpticalInsetsApi29 {
      static Insets getOpticalInsets(Drawable drawable) {
         return drawable.getOpticalInsets();
      }
   }
}
