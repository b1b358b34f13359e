package o;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

/**
 * Getters and setters for a background tint color list and its blending mode.
 */
public interface MutexImpllockSuspend211 {

	ColorStateList getSupportBackgroundTintList();

	void setSupportBackgroundTintList(ColorStateList tint);

	PorterDuff.Mode getSupportBackgroundTintMode();

	void setSupportBackgroundTintMode(PorterDuff.Mode tintMode);

}
