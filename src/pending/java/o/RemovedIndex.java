/*
 * Indexes a fixed list of Removed items taken from holders, keeping running totals of each item's
 * two measures plus a key-to-position map. The public constructor splits the collection into
 * parallel item and key arrays; withAccessor builds a new index over wrapped items that adjust
 * each entry they return, sharing the same keys.
 */
package o;

import java.util.Collection;
import java.util.HashMap;

final class RemovedIndex extends ActivationAccountLoginPresentercheckExistsObserver2 {
    final Removed[] items;
    private final int[] countPrefix;
    private final int[] offsetPrefix;
    private final Object[] keys;
    private final HashMap<Object, Integer> indexByKey;
    private final int totalSize;
    private final int totalCount;

    public RemovedIndex(Collection<? extends getTagdd_sdk_android_release> collection, getPropertyIfAccessor accessor) {
        this(itemsOf(collection), keysOf(collection), accessor);
    }

    /**
     * keyArray must be at least as long as removedItems, since keys are read by item position; the
     * sums are plain int additions and wrap on overflow.
     */
    private RemovedIndex(Removed[] removedItems, Object[] keyArray, getPropertyIfAccessor accessor) {
        super(accessor);
        int index = 0;
        int length = removedItems.length;
        items = removedItems;
        countPrefix = new int[length];
        offsetPrefix = new int[length];
        indexByKey = new HashMap<>();
        keys = keyArray;
        int sizeSum = 0;
        int countSum = 0;
        // Each prefix slot stores the total before its item: sizes 3, 0, 2 and counts 1, 2, 1 give
        // offsetPrefix [0, 3, 3], countPrefix [0, 1, 3], totalSize 5 and totalCount 4.
        for (Removed item : removedItems) {
            items[index] = item;
            offsetPrefix[index] = sizeSum;
            countPrefix[index] = countSum;
            sizeSum += items[index].BuiltInFictitiousFunctionClassFactory();
            countSum += items[index].effectTypeIsVoIP();
            // A repeated key keeps only its last position, and an unknown key later looks up as
            // -1.
            indexByKey.put(keyArray[index], index);
            index++;
        }
        totalSize = sizeSum;
        totalCount = countSum;
    }

    @Override
    protected final int BuiltInFictitiousFunctionClassFactory(int index) {
        // Reads countPrefix, while the no-argument method of the same name returns totalSize built
        // from offsetPrefix, so the indexed and total forms use different measures.
        return slice_ZRhS8yI.findIgnoreUnknownProperties(countPrefix, index + 1, false, false);
    }

    @Override
    protected final int effectTypeIsVoIP(int index) {
        return slice_ZRhS8yI.findIgnoreUnknownProperties(offsetPrefix, index + 1, false, false);
    }

    @Override
    protected final int findIgnoreUnknownProperties(Object object) {
        Object index = indexByKey.get(object);
        return index == null ? -1 : (Integer) index;
    }

    @Override
    protected final Removed OverwritingInputMerger(int index) {
        return items[index];
    }

    @Override
    protected final int ProtoBufTypeBuilder(int index) {
        return countPrefix[index];
    }

    @Override
    protected final int setIconSize(int index) {
        return offsetPrefix[index];
    }

    @Override
    protected final Object native_onBookmarkMouseUpEvent(int index) {
        return keys[index];
    }

    @Override
    public final int BuiltInFictitiousFunctionClassFactory() {
        return totalSize;
    }

    @Override
    public final int effectTypeIsVoIP() {
        return totalCount;
    }

    public final RemovedIndex withAccessor(getPropertyIfAccessor accessor) {
        Removed[] removedArray = new Removed[this.items.length];
        for (int i = 0; i < this.items.length; ++i) {
            removedArray[i] = new addOnAnnotationEditingModeChangeListener(this.items[i]){
                // Each wrapper owns one scratch entry reused on every call, so its contents last
                // only until the next call on that wrapper.
                private final Removed.native_onBookmarkMouseUpEvent scratchEntry;
                {
                    this.scratchEntry = new Removed.native_onBookmarkMouseUpEvent();
                }

                @Override
                public final Removed.effectTypeIsVoIP native_onBookmarkMouseUpEvent(int index, Removed.effectTypeIsVoIP entry, boolean flag) {
                    Removed.effectTypeIsVoIP result = super.native_onBookmarkMouseUpEvent(index, entry, flag);
                    // When the looked-up entry's ProtoBufTypeBuilder() is true, result is refilled
                    // from the caller's entry with the truncatedMessage value; otherwise only its
                    // effectTypeIsVoIP flag is set.
                    if (this.native_onBookmarkMouseUpEvent(result.removeAppearanceStreamGenerator, this.scratchEntry, 0L).ProtoBufTypeBuilder()) {
                        result.BuiltInFictitiousFunctionClassFactory(entry.findIgnoreUnknownProperties, entry.onScreenBlur, entry.removeAppearanceStreamGenerator, entry.native_onBookmarkMouseUpEvent, entry.toViewConnectivity, truncatedMessage.ProtoBufTypeBuilder, true);
                    } else {
                        result.effectTypeIsVoIP = true;
                    }
                    return result;
                }
            };
        }
        // The same keys array is handed to the new index, so both indexes refer to one array.
        return new RemovedIndex(removedArray, this.keys, accessor);
    }

    /**
     * Both helpers walk the collection separately and rely on it iterating in the same order each
     * time, so keys[i] pairs with items[i].
     */
    private static Object[] keysOf(Collection<? extends getTagdd_sdk_android_release> collection) {
        Object[] objectArray = new Object[collection.size()];
        int n = 0;
        for (getTagdd_sdk_android_release holder : collection) {
            objectArray[n] = holder.effectTypeIsVoIP();
            ++n;
        }
        return objectArray;
    }

    private static Removed[] itemsOf(Collection<? extends getTagdd_sdk_android_release> collection) {
        Removed[] removedArray = new Removed[collection.size()];
        int n = 0;
        for (getTagdd_sdk_android_release holder : collection) {
            removedArray[n] = holder.ProtoBufTypeBuilder();
            ++n;
        }
        return removedArray;
    }
}
