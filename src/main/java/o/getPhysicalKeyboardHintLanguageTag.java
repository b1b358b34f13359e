package o;

import android.net.Uri;

import java.util.LinkedHashMap;

public final class getPhysicalKeyboardHintLanguageTag {
    final LinkedHashMap<Uri, byte[]> cache = new getPhysicalKeyboardHintLanguageTag$1(this, 5, 4);
}
