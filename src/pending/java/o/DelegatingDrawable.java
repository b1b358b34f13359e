/*
 * Drawable that forwards drawing, bounds, state, level, sizing, padding, tint and hotspot calls to
 * a replaceable delegate. It registers itself as the delegate's callback, so the delegate's
 * invalidate and schedule requests are re-issued as this drawable's own. setDelegate detaches the
 * old delegate's callback before attaching the new one. A null delegate is accepted, but the
 * overrides that call it directly would then throw NullPointerException.
 */
package o;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;

public class DelegatingDrawable extends Drawable implements Drawable.Callback {

    private Drawable delegate;

    /**
     * Constructs a new DelegatingDrawable that acts as a proxy to given delegate drawable.
     * <p>
     * IMPORTANT: Note that setDelegate will be called by this constructor and delegate's callback will be set to
     *            point to this drawable.
     *
     * @param delegate Drawable to delegate to. May be null.
     */
    public DelegatingDrawable(Drawable delegate) {
        // Because the constructor calls this overridable method, a subclass override runs before
        // the subclass's own fields are initialized.
        setDelegate(delegate);
    }

    /*
     * Drawable overrides
     */


    @Override
    public void draw(Canvas canvas) {
        // The delegate draws within its own bounds, which onBoundsChange keeps equal to this
        // drawable's bounds.
        delegate.draw(canvas);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        // setBounds on this drawable calls this only when the bounds actually change, and copying
        // them keeps the delegate the same size.
        delegate.setBounds(bounds);
    }

    @Override
    public void setChangingConfigurations(int configs) {
        delegate.setChangingConfigurations(configs);
    }

    @Override
    public int getChangingConfigurations() {
        return delegate.getChangingConfigurations();
    }

    @Override
    public void setDither(boolean dither) {
        delegate.setDither(dither);
    }

    @Override
    public void setFilterBitmap(boolean filter) {
        delegate.setFilterBitmap(filter);
    }

    @Override
    public void setAlpha(int alpha) {
        delegate.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
        delegate.setColorFilter(filter);
    }

    @Override
    public boolean isStateful() {
        return delegate.isStateful();
    }

    @Override
    public boolean setState(int[] stateSet) {
        return delegate.setState(stateSet);
    }

    @Override
    public int[] getState() {
        return delegate.getState();
    }

    @Override
    public void jumpToCurrentState() {
        delegate.jumpToCurrentState();
    }

    @Override
    public Drawable getCurrent() {
        // Returns the delegate's current drawable, not this wrapper.
        return delegate.getCurrent();
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        return super.setVisible(visible, restart) || delegate.setVisible(visible, restart);
    }

    @Override
    public int getOpacity() {
        return delegate.getOpacity();
    }

    @Override
    public Region getTransparentRegion() {
        return delegate.getTransparentRegion();
    }

    @Override
    public int getIntrinsicWidth() {
        return delegate.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return delegate.getIntrinsicHeight();
    }

    @Override
    public int getMinimumWidth() {
        return delegate.getMinimumWidth();
    }

    @Override
    public int getMinimumHeight() {
        return delegate.getMinimumHeight();
    }

    @Override
    public boolean getPadding(Rect padding) {
        return delegate.getPadding(padding);
    }

    /*
     * Drawable.Callback implementation that is set for the delegate drawable
     */

    @Override
    public void invalidateDrawable(Drawable who) {
        // The argument is ignored; the request is passed on through this drawable's own callback,
        // so whatever hosts the wrapper redraws.
        invalidateSelf();
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        scheduleSelf(what, when);
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        unscheduleSelf(what);
    }

    @Override
    protected boolean onLevelChange(int level) {
        // setLevel calls this only when the level changes, and the delegate's answer tells the
        // framework whether the appearance changed.
        return delegate.setLevel(level);
    }

    @Override
    public void setAutoMirrored(boolean mirrored) {
        DrawableHelper.setAutoMirrored(delegate, mirrored);
    }

    @Override
    public boolean isAutoMirrored() {
        return DrawableHelper.isAutoMirrored(delegate);
    }

    @Override
    public void setTint(int tintColor) {
        DrawableHelper.setTint2(delegate, tintColor);
    }

    @Override
    public void setTintList(ColorStateList tint) {
        DrawableHelper.setTintList2(delegate, tint);
    }

    @Override
    public void setTintMode(PorterDuff.Mode tintMode) {
        DrawableHelper.setTintMode2(delegate, tintMode);
    }

    @Override
    public void setHotspot(float x, float y) {
        DrawableHelper.setHotspot(delegate, x, y);
    }

    @Override
    public void setHotspotBounds(int left, int top, int right, int bottom) {
        DrawableHelper.setHotspotBounds(delegate, left, top, right, bottom);
    }

    public Drawable getDelegate() {
        return delegate;
    }

    public void setDelegate(Drawable delegate) {

        // Clearing the old callback stops the replaced drawable from still invalidating or
        // scheduling through this wrapper.
        if (this.delegate != null) {
            this.delegate.setCallback(null);
        }

        // The new delegate's bounds, state and level are not copied here; they follow only on the
        // next matching call to this wrapper.
        this.delegate = delegate;

        if (this.delegate != null) {
            this.delegate.setCallback(this);
        }
    }
}
