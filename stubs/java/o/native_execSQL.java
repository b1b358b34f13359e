// Stand-in for the PDF SDK, which no registry serves; sets up the colour picker row's view for a
// colour once it is laid out.
package o;

import android.view.View;

public interface native_execSQL {
    void configureView(View view, int color, boolean animate);
}
