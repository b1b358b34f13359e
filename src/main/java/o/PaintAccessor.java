/*
 * Pairs getters and setters for drawing state, such as color, stroke width, shader and color
 * filter, with getPaint for the underlying android.graphics.Paint. It only declares the contract,
 * so value ranges and how setters reach the Paint are left to each implementer.
 */
package o;

import android.graphics.Paint;
import android.graphics.Shader;

public interface PaintAccessor {
    int getColor();

    ColorFilter getFilter();

    int getFlags();

    long getLongValue();

    int getMode();

    float getOpacity();

    Paint getPaint();

    float getFloatValue();

    Shader getShader();

    float getStrokeWidth();

    int getSize();

    void setAlpha(int i);

    void setBrush(Brush brush);

    void setCap(int i);

    void setColor(int i);

    void setDuration(long j);

    void setFilter(ColorFilter colorFilter);

    void setFlags(int i);

    void setMode(int i);

    void setRadius(float f);

    void setShader(Shader shader);

    void setStrokeWidth(float f);

    Brush getBrush();

    void setWidth(float f);
}
