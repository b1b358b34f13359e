/*
 * Abstract base whose subclasses supply a list of Views from native_onBookmarkMouseUpEvent(). Its
 * constructor refuses to build any instance, throwing a license exception, when the check it calls
 * returns false.
 */
package o;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class FileTreeWalkFileTreeWalkIteratorWhenMappings implements DataCollectionArbiter {

    /**
     * Public, final and mutable, so callers can add to and read from it directly; it starts empty
     * for each instance.
     */
    public final List<Object> findIgnoreUnknownProperties = new ArrayList<>();

    protected FileTreeWalkFileTreeWalkIteratorWhenMappings() {
        // Runs before any subclass constructor body, so no subclass instance exists when the call
        // chain yields false; the message names the annotations component as the requirement.
        if (!com.pspdfkit.internal.uf.j().a()) {
            throw new com.pspdfkit.exceptions.InvalidPSPDFKitLicenseException("Using the OverlayViewProvider requires the annotations component.");
        }
    }

    public abstract List<View> native_onBookmarkMouseUpEvent();
}
