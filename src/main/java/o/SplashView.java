package o;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** The splash image of the loading screens; it remembers whether its image was already shown. */
public class SplashView extends AppCompatImageView {
    private boolean alreadyRendered;

    public SplashView(Context context) {
        super(context);
    }

    public SplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAlreadyRendered(boolean alreadyRendered) {
        this.alreadyRendered = alreadyRendered;
    }

    public boolean isAlreadyRendered() {
        return alreadyRendered;
    }
}
