package app;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

/**
 * The crosshairs over the scanner's camera: a line across and a line down through the middle. ScanCompanion
 * colours them for a while after a scan; any message to resetHandler gives them their own colour again.
 */
public class CrosshairView extends View {
    private static final int DEFAULT_COLOR = Color.WHITE;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public final Handler resetHandler = new Handler(Looper.getMainLooper(), msg -> {
        paint.setColor(DEFAULT_COLOR);
        invalidate();
        return true;
    });

    public CrosshairView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(DEFAULT_COLOR);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float x = getWidth() / 2f;
        float y = getHeight() / 2f;
        canvas.drawLine(0, y, getWidth(), y, paint);
        canvas.drawLine(x, 0, x, getHeight(), paint);
    }
}
