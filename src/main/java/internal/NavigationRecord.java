/*
 * Plain mutable record of a key, name, navigation info and timestamp.
 */
package internal;

public class NavigationRecord {
    public String key;
    public NavigationInfo navigation;
    public String name;
    public long timestamp;
}
