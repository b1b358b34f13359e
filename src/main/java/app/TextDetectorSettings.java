/*
 * Settings message with a single default instance, built and registered through zbuk.zbD when the
 * class loads. Its zbb method dispatches numbered requests in the same pattern as
 * TextDetectorMessage. Field initializers and the constructor give every new instance, including
 * the default, non-zero starting values.
 */
package app;

import o.zbuk;
import o.zbvy;

public final class TextDetectorSettings extends zbuk implements zbvy {
    static final TextDetectorSettings DEFAULT_INSTANCE;
    private int bitField0_;
    private int count_;
    private boolean enabled_;
    private float fraction_;
    private int step_;
    private boolean visible_;
    /**
     * With the initializers here and the constructor, a new instance starts with index -1, ratio
     * 0.3, scale 0.85, count 5, step 1, fraction 0.5, enabled and visible true, and threshold 0.
     */
    private int index_ = -1;
    private float ratio_ = 0.3f;
    private float threshold_;
    private float scale_ = 0.85f;

    static {
        TextDetectorSettings object = new TextDetectorSettings();
        DEFAULT_INSTANCE = object;
        zbuk.zbD(TextDetectorSettings.class, object);
    }

    private TextDetectorSettings() {
        int count = 5;
        int step = 1;
        float fraction = 0.5f;
        this.count_ = count;
        this.fraction_ = fraction;
        this.step_ = step;
        boolean flag = true;
        this.enabled_ = flag;
        this.visible_ = flag;
    }

    @Override // com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuk
    public final Object zbb(int method, Object firstArg, Object secondArg) {
        // Dispatch works on method - 1: 0 gives byte 1, 2 gives the zbA result, 3 a new settings
        // object, 4 a TextDetectorSettingsBuilder, 5 DEFAULT_INSTANCE, and anything else null. For
        // example, method 6 gives i = 5 and returns the default.
        int i = method - 1;
        if (i == 0) {
            return (byte) 1;
        }
        if (i != 2) {
            if (i != 3) {
                if (i != 4) {
                    if (i != 5) {
                        return null;
                    }
                    return DEFAULT_INSTANCE;
                }
                return new TextDetectorSettingsBuilder((byte) 0);
            }
            return new TextDetectorSettings();
        }
        // TextSettingsVerifier.INSTANCE sits at index 6 of the eleven entries given to zbA.
        Object[] comparators = {"", "", "", "", "", "", TextSettingsVerifier.INSTANCE, "", "", "", ""};
        return zbA(DEFAULT_INSTANCE, "", comparators);
    }
}
