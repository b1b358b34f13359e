// Stand-in for the PDF SDK, which no registry serves; the registry of form element ids. No document
// has form fields here, so a key resolves to itself.
package o;

public class ItemIds {
    public static final ItemIds registry = new ItemIds();

    public Integer resolve(int key, int flags) {
        return key;
    }
}
