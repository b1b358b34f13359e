/*
 * Base for items that toggle a native form button: toggleSelection reads whether the resolved
 * button is selected, then deselects it if so or selects it otherwise, and returns what that call
 * reports.
 */
package o;

public abstract class ToggleItemBase extends ItemBase {

    ToggleItemBase(ItemMapper mapper, ItemJoin join) {
        super(mapper, join);
    }

    public final boolean toggleSelection() {
        // The button id is resolved again for the read and for the write, with the same arguments
        // each time.
        final boolean isSelected = Controls.iconSize.getNativeFormControl()
                .isButtonSelected(ItemIds.registry.resolve(0, Integer.MIN_VALUE).intValue());
        boolean success;
        if (isSelected) {
            success = Controls.iconSize.getNativeFormControl()
                    .deselectButton(ItemIds.registry.resolve(0, Integer.MIN_VALUE).intValue());
        } else {
            success = Controls.iconSize.getNativeFormControl()
                    .selectButton(ItemIds.registry.resolve(0, Integer.MIN_VALUE).intValue());
        }
        return success;
    }
}
