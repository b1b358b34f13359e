/*
 * Forwards a tapped adapter item to a NewMessageNavView by casting it to Recipient and calling
 * addRecipient.
 */
package o;

import android.view.View;
import android.widget.AdapterView;

import com.prirero.android.models.Recipient;

public final class RecipientClickListener implements AdapterView.OnItemClickListener {
   private NewMessageNavView target;

   @Override
   public final void onItemClick(AdapterView parent, View view, int position, long id) {
      // The cast throws ClassCastException if the adapter supplies something other than a
      // Recipient.
      Recipient recipient = (Recipient)parent.getItemAtPosition(position);
      this.target.addRecipient(recipient);
   }

   public RecipientClickListener(NewMessageNavView target) {
      this.target = target;
   }
}
