package o;

import android.widget.PopupWindow;

import androidx.media3.common.Player;

/** A player's controls: the player they drive and their settings pop-up. */
public class PlayerControls {
    public Player player;
    public PopupWindow settingsPopup;

    /** One row of the settings pop-up, with the controls it belongs to. */
    public static class ItemHolder {
        public final PlayerControls owner;

        public ItemHolder(PlayerControls owner) {
            this.owner = owner;
        }
    }
}
