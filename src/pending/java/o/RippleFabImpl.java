/*
 * A floating action button implementation that relies on platform elevation, translationZ and
 * RippleDrawable rather than drawn shadows. applyBackgroundTint rebuilds the background as a
 * ripple over the shape drawable, with a layered border when a border width is given, and stores
 * it as the content background; applyRippleColor later recolours that ripple. Elevation changes
 * install a StateListAnimator on the button, except on API 21, where onDrawableStateChanged sets
 * elevation and translationZ directly from the button's state. Shadow padding comes from the
 * superclass under compat shadows, otherwise from the minimum touch target unless padding is
 * disabled.
 */
package o;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

public final class RippleFabImpl extends FabImpl {
    @Override
    final void updateFromRotation() {
    }

    @Override
    final boolean requirePreDrawListener() {
        return false;
    }

    @Override
    final void jumpToCurrentState() {
    }

    @Override
    final ShapedDrawable createShapeDrawable() {
        return new FabBackgroundDrawable(this.shapeStorage);
    }

    public RippleFabImpl(FloatingActionButton floatingActionButton, DispatchedCoroutine dispatchedCoroutine) {
        super(floatingActionButton, dispatchedCoroutine);
    }

    @Override
    final boolean needsPaddingUpdate() {
        // Padding needs updating under compat shadows or whenever padding is not disabled; the
        // same condition gates updatePadding in onElevationsChanged.
        return MetadataSource.useCompatShadow() || !isPaddingDisabled();
    }

    /**
     * Shape drawable that always reports itself as stateful, so a ColorStateList tint can respond
     * to the button's drawable state.
     */
    static final class FabBackgroundDrawable extends ShapedDrawable {
        @Override
        public final boolean isStateful() {
            return true;
        }

        FabBackgroundDrawable(Storage storage) {
            super(storage);
        }
    }

    @Override
    final void applyBackgroundTint(ColorStateList colorStateList, PorterDuff.Mode mode, ColorStateList colorStateList2, int borderWidth) {
        Drawable drawable;
        // A fresh shape drawable is built on every call, so earlier tint or border settings are
        // not carried over.
        this.shapeDrawable = new FabBackgroundDrawable(this.shapeStorage);
        this.shapeDrawable.setTintList(colorStateList);
        if (mode != null) {
            this.shapeDrawable.setTintMode(mode);
        }
        this.shapeDrawable.attachContext(this.button.getContext());
        // A positive border width layers a BorderDrawable under the shape; zero or a negative
        // width clears the border and uses the shape alone.
        if (borderWidth > 0) {
            Context context = this.button.getContext();
            BorderDrawable border = new BorderDrawable(this.shapeStorage);
            int color = ResourceColors.getColor(context, com.google.android.material.R.color.design_fab_stroke_top_outer_color);
            int color2 = ResourceColors.getColor(context, com.google.android.material.R.color.design_fab_stroke_top_inner_color);
            int color3 = ResourceColors.getColor(context, com.google.android.material.R.color.design_fab_stroke_end_inner_color);
            int color4 = ResourceColors.getColor(context, com.google.android.material.R.color.design_fab_stroke_end_outer_color);
            border.topOuterColor = color;
            border.topInnerColor = color2;
            border.endInnerColor = color3;
            border.endOuterColor = color4;
            float f = (float) borderWidth;
            // The width is applied only when it changes. The paint stroke is 1.3333 times the
            // width, so a width of 3 gives a stroke of about 4, and the shader is flagged for
            // rebuilding.
            if (border.borderWidth != f) {
                border.borderWidth = f;
                border.paint.setStrokeWidth(f * 1.3333f);
                border.invalidateShader = true;
                border.invalidateSelf();
            }
            border.setBorderTint(colorStateList);
            this.borderDrawable = border;
            // The border comes first in the layer array, so the shape draws over it.
            drawable = new LayerDrawable(new Drawable[]{(Drawable) this.borderDrawable, (Drawable) this.shapeDrawable});
        } else {
            this.borderDrawable = null;
            drawable = this.shapeDrawable;
        }
        // The ripple wraps the chosen content with no mask and takes its colour from the second
        // colour list via nonNullColorStateList.
        this.rippleDrawable = new RippleDrawable(BuiltinMethodsWithSpecialGenericSignature.nonNullColorStateList(colorStateList2), drawable, null);
        this.contentBackground = this.rippleDrawable;
    }

    @Override
    final void applyRippleColor(ColorStateList colorStateList) {
        // If the background was not built as a RippleDrawable, the superclass applies the colour
        // instead.
        if (!(this.rippleDrawable instanceof RippleDrawable)) {
            super.applyRippleColor(colorStateList);
        } else {
            ((RippleDrawable) this.rippleDrawable).setColor(BuiltinMethodsWithSpecialGenericSignature.nonNullColorStateList(colorStateList));
        }
    }

    @Override
    final void onElevationsChanged(float elevation, float hoveredFocusedTranslation, float pressedTranslation) {
        // On API 21 no StateListAnimator is installed; only the button's drawable state is
        // refreshed.
        if (Build.VERSION.SDK_INT == 21) {
            this.button.refreshDrawableState();
        } else {
            StateListAnimator stateListAnimator = new StateListAnimator();
            // StateListAnimator plays the animator of the first state set that matches, so this
            // order sets precedence: pressed before focus and hover, then enabled, then
            // emptyStates.
            stateListAnimator.addState(pressedStates, createElevationAnimator(elevation, pressedTranslation));
            stateListAnimator.addState(hoveredFocusedStates, createElevationAnimator(elevation, hoveredFocusedTranslation));
            stateListAnimator.addState(focusedStates, createElevationAnimator(elevation, hoveredFocusedTranslation));
            stateListAnimator.addState(hoveredStates, createElevationAnimator(elevation, hoveredFocusedTranslation));
            AnimatorSet animatorSet = new AnimatorSet();
            ArrayList arrayList = new ArrayList();
            // Enabled resting state: elevation jumps to its value instantly, then translationZ
            // settles to 0 over 100 ms. On API 22 to 24, an extra 100 ms step that animates
            // translationZ to the value it had when this method ran is played first.
            arrayList.add(ObjectAnimator.ofFloat(this.button, "elevation", elevation).setDuration(0L));
            if (Build.VERSION.SDK_INT >= 22 && Build.VERSION.SDK_INT <= 24) {
                FloatingActionButton floatingActionButton = this.button;
                arrayList.add(ObjectAnimator.ofFloat(floatingActionButton, View.TRANSLATION_Z, floatingActionButton.getTranslationZ()).setDuration(100L));
            }
            arrayList.add(ObjectAnimator.ofFloat(this.button, View.TRANSLATION_Z, 0.0f).setDuration(100L));
            animatorSet.playSequentially((Animator[]) arrayList.toArray(new Animator[0]));
            animatorSet.setInterpolator(this.elevationInterpolator);
            stateListAnimator.addState(enabledStates, animatorSet);
            // The final fallback entry drops both elevation and translationZ to 0.
            stateListAnimator.addState(emptyStates, createElevationAnimator(0.0f, 0.0f));
            this.button.setStateListAnimator(stateListAnimator);
        }
        if (MetadataSource.useCompatShadow() || !isPaddingDisabled()) {
            updatePadding();
        }
    }

    private Animator createElevationAnimator(float elevation, float translationZ) {
        AnimatorSet animatorSet = new AnimatorSet();
        // Elevation is set instantly (0 ms) while translationZ animates over 100 ms alongside it,
        // both using the shared elevation interpolator.
        animatorSet.play(ObjectAnimator.ofFloat(this.button, "elevation", elevation).setDuration(0L)).with(ObjectAnimator.ofFloat(this.button, View.TRANSLATION_Z, translationZ).setDuration(100L));
        animatorSet.setInterpolator(this.elevationInterpolator);
        return animatorSet;
    }

    @Override
    final void onDrawableStateChanged(int[] state) {
        // On API 21 elevation and translation are set directly instead of through a state list animator.
        if (Build.VERSION.SDK_INT == 21) {
            // Disabled buttons get no elevation or lift; enabled ones take the pressed lift first,
            // else the hovered/focused lift, else none.
            if (this.button.isEnabled()) {
                this.button.setElevation(this.elevation);
                if (this.button.isPressed()) {
                    this.button.setTranslationZ(this.pressedTranslationZ);
                } else if (this.button.isFocused() || this.button.isHovered()) {
                    this.button.setTranslationZ(this.hoveredFocusedTranslationZ);
                } else {
                    this.button.setTranslationZ(0.0f);
                }
            } else {
                this.button.setElevation(0.0f);
                this.button.setTranslationZ(0.0f);
            }
        }
    }

    @Override
    public final float getElevation() {
        // Reads the live elevation from the view rather than a stored value.
        return this.button.getElevation();
    }

    @Override
    final void onCompatShadowChanged() {
        // Any change to the compat-shadow setting recomputes padding, since getShadowPadding
        // branches on it.
        updatePadding();
    }

    @Override
    final void getShadowPadding(Rect rect) {
        if (MetadataSource.useCompatShadow()) {
            super.getShadowPadding(rect);
        } else if (!isPaddingDisabled()) {
            // The same padding goes on all four sides: with a minimum touch target of 48 and a
            // value of 40 returned by effectTypeIsVoIP, (48 - 40) / 2 = 4. Integer division drops
            // an odd remainder.
            int i = this.minTouchTargetSize;
            FloatingActionButton floatingActionButton = this.button;
            int minPadding = (i - floatingActionButton.effectTypeIsVoIP(floatingActionButton.removeAppearanceStreamGenerator)) / 2;
            rect.set(minPadding, minPadding, minPadding, minPadding);
        } else {
            // With padding disabled and no compat shadow, the rect is cleared to zero.
            rect.set(0, 0, 0, 0);
        }
    }
}
