/*
 * An empty class whose only member is an empty static nested class.
 */
package o;

public class onDeviceStateChanged {
    public static class effectTypeIsVoIP {
    }
}
