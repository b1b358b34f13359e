package o;

import android.graphics.Typeface;

public interface FontProvider extends FontLoader {

	/**
	 * Adds a Typeface accessor on top of FontLoader.
	 */
	Typeface getTypeface();
}
