/*
 * Holds one set of flags plus an index. The static block fills two shared presets, FIRST with
 * index 0 and SECOND. Two helpers turn class names and dashed names into short display text.
 */
package app;

final class MatchMode {
    boolean checked = false;
    boolean enabled = true;
    private static MatchMode FIRST = new MatchMode();
    int index;
    private boolean hovered = true;
    private boolean focusable = true;
    private boolean pressed = true;
    static MatchMode SECOND;
    boolean secure = false;
    boolean selected = false;
    boolean visible = true;

    static {
        FIRST.enabled = true;
        FIRST.visible = false;
        FIRST.secure = false;
        FIRST.checked = false;
        FIRST.selected = true;
        FIRST.focusable = false;
        FIRST.pressed = false;
        FIRST.index = 0;
        SECOND = new MatchMode();
        SECOND.enabled = true;
        SECOND.visible = true;
        SECOND.secure = false;
        SECOND.checked = false;
        SECOND.selected = false;
        // SECOND takes index 1, after FIRST's 0.
        SECOND.index = 1;
        MatchMode thirdMode = new MatchMode();
        thirdMode.enabled = false;
        thirdMode.visible = true;
        thirdMode.secure = false;
        thirdMode.checked = true;
        thirdMode.selected = false;
        thirdMode.hovered = false;
        thirdMode.index = 2;
    }

    /**
     * Null gives "ANONYMOUS"; an array recurses on its component type using that type's own name
     * and adds "[]" per level, so int[][] gives "int[][]". With z set, text up to the last '.'
     * (char 46) is cut, then each '$' becomes '.', e.g. "java.util.Map$Entry" gives "Map.Entry".
     */
    final String formatTypeName(Class cls, String str, boolean z) {
        if (cls == null) {
            return "ANONYMOUS";
        }
        if (cls.isArray()) {
            cls = cls.getComponentType();
            return new StringBuilder().append(formatTypeName(cls, cls.getName(), z)).append("[]").toString();
        }
        if (z) {
            int lastIndexOf = str.lastIndexOf(46);
            if (lastIndexOf != -1) {
                str = str.substring(lastIndexOf + 1);
            }
            return str.replace('$', '.');
        }
        return str.replace('$', '.');
    }

    /**
     * Returns the text after the last '-' (char 45), e.g. "a-b-c" gives "c"; with no dash the
     * input comes back unchanged.
     */
    static String lastSegment(String str) {
        int lastIndexOf = str.lastIndexOf(45);
        return lastIndexOf == -1 ? str : str.substring(lastIndexOf + 1);
    }
}
