/*
 * Message type registered with its base class through one shared default instance. Its zbb method
 * dispatches on an operation code minus one: 0 yields the byte 1, and 2 returns zbA's result for
 * the default instance and a table. 3 gives a new empty message, 4 a new builder, 5 the default
 * instance, and other codes null.
 */
package o;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbbe;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbmm;
import o.zbuk;
import o.zbut;
import o.zbvy;

public final class TextRecognitionMessage extends zbuk implements zbvy {
    static final TextRecognitionMessage DEFAULT_INSTANCE;
    private int bitField0;
    private int bitField1;
    private zbut firstList = zby();
    private zbut secondList = zbuk.zby();
    // Fields of the other build's TextRecognitionMessage (its .2 piece): options, language hint, model info and
    // the text blocks, lines and elements lists.
    private int bitField0_;
    private zbbe options_;
    private String languageHint_ = "";
    private zbmm modelInfo_;
    private zbut textBlocks_ = zbuk.zby();
    private zbut lines_ = zbuk.zby();
    private zbut elements_ = zbuk.zby();

    static {
        // Created once at class load and passed to zbuk.zbD; with the private constructor, this
        // and zbb are the only ways to get an instance.
        TextRecognitionMessage message = new TextRecognitionMessage();
        DEFAULT_INSTANCE = message;
        zbuk.zbD(TextRecognitionMessage.class, message);
    }

    private TextRecognitionMessage() {
    }

    @Override // com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuk
    public final Object zbb(int i, Object obj, Object obj2) {
        // For example, code 6 gives i2 = 5 and returns DEFAULT_INSTANCE.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            return zbA(DEFAULT_INSTANCE, "", new Object[]{"", "", zbiy.class, "", ""});
        }
        if (i2 == 3) {
            return new TextRecognitionMessage();
        }
        if (i2 == 4) {
            return new TextRecognitionMessageBuilder((byte) 0);
        }
        if (i2 != 5) {
            return null;
        }
        return DEFAULT_INSTANCE;
    }
}
