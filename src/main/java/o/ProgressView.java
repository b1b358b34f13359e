package o;

import android.content.Context;
import android.view.View;

/** A view that draws its progress. */
public class ProgressView extends View {
    public float progress;

    public ProgressView(Context context) {
        super(context);
    }
}
