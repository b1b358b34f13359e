/*
 * Keeps a TextPaint in step with a font object and tells a weakly held StateHost when it must
 * redraw. setFont applies a typeface directly when one can be resolved from the font's resource
 * id; otherwise it passes the paint and fontCallback to font.aDE_. The callback marks the helper
 * dirty and invalidates the host when results arrive later. Because the host is only weakly held,
 * every use of it first checks for null.
 */
package app;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import java.lang.ref.WeakReference;

import o.exceptionOrNull_impl;
import o.savePdfFileOnCacheDir;
import o.tcExternalSyntheticLambda5;

public final class TextPaintHelper
{
    public savePdfFileOnCacheDir font;
    public float textSize;
    public final TextPaint paint;
    public final exceptionOrNull_impl fontCallback;
    public boolean dirty;
    /**
     * Held weakly so this helper does not keep the host alive; once the host is cleared,
     * invalidation is simply skipped.
     */
    WeakReference<StateHost> callbackRef;
    
    public TextPaintHelper(final StateHost referent) {
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        this.paint = new TextPaint(1);
        this.fontCallback = new exceptionOrNull_impl() {
            @Override
            public final void aDJ_(final Typeface typeface, final boolean synchronous) {
                // A synchronous result causes no redraw; only results that arrive asynchronously
                // set dirty and invalidate the host.
                if (synchronous) {
                    return;
                }
                TextPaintHelper.this.dirty = true;
                final StateHost host = TextPaintHelper.this.callbackRef.get();
                if (host != null) {
                    host.invalidate();
                }
            }
            
            @Override
            public final void ProtoBufTypeBuilder(final int reason) {
                TextPaintHelper.this.dirty = true;
                final StateHost host = TextPaintHelper.this.callbackRef.get();
                if (host != null) {
                    host.invalidate();
                }
            }
        };
        this.dirty = true;
        this.callbackRef = new WeakReference<StateHost>(null);
        this.callbackRef = new WeakReference<StateHost>(referent);
    }
    
    public final void setFont(final savePdfFileOnCacheDir font, final Context context) {
        // Passing the same font instance again does nothing at all, not even an invalidation.
        if (this.font != font) {
            this.font = font;
            if (font != null) {
                final TextPaint paint = this.paint;
                final exceptionOrNull_impl callback = this.fontCallback;
                final int resourceId = font.BuiltInFictitiousFunctionClassFactory;
                Typeface typeface;
                // A resource id of 0 skips the direct lookup, so typeface stays null and the aDE_
                // branch with the callback is taken.
                if (resourceId == 0) {
                    typeface = null;
                }
                else {
                    typeface = tcExternalSyntheticLambda5.IM_(context, resourceId);
                }
                if (typeface == null) {
                    this.font.aDE_(context, paint, callback);
                }
                else {
                    font.aDG_(paint, font.aDD_(context));
                }
                final StateHost referent = this.callbackRef.get();
                if (referent != null) {
                    // The host's drawable state is copied onto the paint before aDF_ runs, so aDF_
                    // works with the host's current state.
                    this.paint.drawableState = referent.getState();
                }
                font.aDF_(context, this.paint, this.fontCallback);
                this.dirty = true;
            }
            // This also runs when the font is set to null, so clearing the font still invalidates
            // the host and passes its state back through onStateChange.
            final StateHost referent2 = this.callbackRef.get();
            if (referent2 != null) {
                referent2.invalidate();
                referent2.onStateChange(referent2.getState());
            }
        }
    }
    
    public interface StateHost
    {
        void invalidate();
        
        int[] getState();
        
        boolean onStateChange(final int[] p0);
    }
}
