package o;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbbe;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbmm;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbut;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class TextRecognitionMessage extends zbuk implements zbvy {
    static final TextRecognitionMessage DEFAULT_INSTANCE = new TextRecognitionMessage();

    private int bitField0_;
    private zbbe options_;
    private String languageHint_ = "";
    private zbmm modelInfo_;
    private zbut textBlocks_ = zbuk.zby();
    private zbut lines_ = zbuk.zby();
    private zbut elements_ = zbuk.zby();

    static {
        zbuk.zbD(TextRecognitionMessage.class, DEFAULT_INSTANCE);
    }

    private TextRecognitionMessage() {
    }

    @Override
    public final Object zbb(int method, Object arg1, Object arg2) {
        int index = method - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new TextRecognitionMessageBuilder((byte) 0);
                }
                return new TextRecognitionMessage();
            }
            Object[] objects = {"", "", "", "", "", "", ""};
            return zbA(DEFAULT_INSTANCE, "", objects);
        }
        return Byte.valueOf((byte) 1);
    }
}
