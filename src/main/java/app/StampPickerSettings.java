/*
 * A settings interface that exposes the stamp items for a picker. create builds a builder from a
 * Context, and the builder's build narrows its result type to StampPickerSettings.
 */
package app;

import android.content.Context;

import com.pspdfkit.annotations.stamps.StampPickerItem;

import java.util.List;

public interface StampPickerSettings extends BaseSettings {
    static Builder create(Context context) {
        return new com.pspdfkit.internal.io_2(context);
    }

    List<StampPickerItem> getStampsForPicker();

    interface Builder extends BaseSettings.SettingsBuilder<Builder> {
        @Override
        StampPickerSettings build();
    }
}
