/*
 * Tells whether the running platform is at least a given release, from SDK_INT alone or, on
 * preview builds one level lower, from the codename too.
 */
package internal;

import android.os.Build;

import java.util.Locale;

public class SdkVersions {
    /**
     * Compares case-insensitively and lexicographically, so "UpsideDownCake" counts as at least
     * "Tiramisu" because U sorts after T; the codename "REL" yields false.
     */
    protected static boolean isCodenameAtLeast(String minCodename, String codename) {
        boolean atLeast = false;
        if("REL".equals(codename)) {
            return false;
        } else {
            if(codename.toUpperCase(Locale.ROOT).compareTo(minCodename.toUpperCase(Locale.ROOT)) >= 0) {
                atLeast = true;
            }

            return atLeast;
        }
    }

    @Deprecated
    public static boolean isAtLeastR() {
        return Build.VERSION.SDK_INT >= 30;
    }

    @Deprecated
    public static boolean isAtLeastS() {
        // On SDK 30 a codename sorting at or after S also counts.
        return Build.VERSION.SDK_INT >= 31 || Build.VERSION.SDK_INT >= 30 && isCodenameAtLeast("S", Build.VERSION.CODENAME);
    }

    public static boolean isAtLeastT() {
        return Build.VERSION.SDK_INT >= 33 || Build.VERSION.SDK_INT >= 32 && isCodenameAtLeast("Tiramisu", Build.VERSION.CODENAME);
    }

    public static boolean isAtLeastU() {
        // Both SDK_INT 33 or higher and a codename at or past UpsideDownCake are needed.
        return Build.VERSION.SDK_INT >= 33 && isCodenameAtLeast("UpsideDownCake", Build.VERSION.CODENAME);
    }
}
