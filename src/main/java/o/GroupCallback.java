package o;

/** Told when an ItemGroup's item is picked. */
public interface GroupCallback {
    void onItemPicked(ItemGroup group, int index);
}
