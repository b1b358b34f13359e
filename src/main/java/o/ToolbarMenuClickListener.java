/*
 * On click, updates the owning controls' player track selection and closes the settings popup.
 */
package o;

import android.view.View;

public final class ToolbarMenuClickListener implements View.OnClickListener {
    public final PlayerControls.ItemHolder holder;

    public ToolbarMenuClickListener(PlayerControls.ItemHolder itemHolder) {
        this.holder = itemHolder;
    }

    @Override
    public final void onClick(View view) {
        // Nothing happens when there is no player or command 29 is unavailable. In that case the
        // popup stays open.
        if (this.holder.owner.player != null) {
            PlayerControls controls = this.holder.owner;
            if (controls.player.isCommandAvailable(29)) {
                androidx.media3.common.TrackSelectionParameters parameters = this.holder.owner.player.getTrackSelectionParameters();
                // Clears overrides of type 3 and sets the ignored text selection flags to -3,
                // keeping all other parameters.
                this.holder.owner.player.setTrackSelectionParameters(parameters.buildUpon().clearOverridesOfType(3).setIgnoredTextSelectionFlags(-3).build());
                this.holder.owner.settingsPopup.dismiss();
            }
        }
    }
}
