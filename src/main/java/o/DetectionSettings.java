/*
 * Message type with one shared default instance, built in the static initializer, and a zbb method
 * that returns, by id, the byte 1, that default instance, a fresh instance, a builder, or null for
 * other ids.
 */
package o;

import o.zbuk;
import o.zbvy;

public final class DetectionSettings extends zbuk implements zbvy {
    static final DetectionSettings defaultInstance;
    private int bitField0;
    private Detector detector;
    private DetectionOptions options;
    private DetectionBoundingBox boundingBox;
    private DetectionMode mode;
    private boolean enforced;
    private Scores scores;
    private DetectionLabels labels;
    private DetectionLines lines;

    static {
        DetectionSettings instance = new DetectionSettings();
        defaultInstance = instance;
        zbuk.zbD(DetectionSettings.class, instance);
    }

    /**
     * Private, so instances come only from the static block and from zbb.
     */
    private DetectionSettings() {
    }

    // Dispatches generated-message operations by method id.
    @Override
    public final Object zbb(int pos, Object obj, Object newInstance) {
        // Ids shift down by one: id 4 reaches case 3 and returns a new instance, while id 2
        // reaches default and returns null.
        switch (pos - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                Object[] zbArr = new Object[]{"", "", "", "", "", "", "", "", ""};
                return zbA(defaultInstance, "", zbArr);
            case 3:
                return new DetectionSettings();
            case 4:
                return new DetectionSettingsBuilder((byte) 0);
            case 5:
                return defaultInstance;
            default:
                return null;
        }
    }
}
