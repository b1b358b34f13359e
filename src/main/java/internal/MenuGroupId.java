/*
 * Holds a toolbar menu group id plus optional extra ids, checking the id against a fixed list of
 * group resource ids. When an unknown id comes with extra ids, it builds a message naming the id
 * and the valid choices, and maps three known item ids to their matching group ids. Any other id
 * passes through unchanged.
 */
package internal;

import android.content.Context;

import com.pspdfkit.R;
import com.pspdfkit.internal.uf;
import com.pspdfkit.internal.ul;
import com.pspdfkit.internal.v;

import java.util.Arrays;
import java.util.List;

public final class MenuGroupId {
   /**
    * Fixed-size list from Arrays.asList; contains() boxes the int id for the lookup.
    */
   private static final List<Integer> VALID_GROUP_IDS;
   public final int[] extraIds;
   public final int id;

   static {
      VALID_GROUP_IDS = Arrays.asList(R.id.pspdf__annotation_creation_toolbar_group_markup, R.id.pspdf__annotation_creation_toolbar_group_drawing, R.id.pspdf__annotation_creation_toolbar_group_writing, R.id.pspdf__annotation_creation_toolbar_group_multimedia, R.id.pspdf__annotation_creation_toolbar_group_undo_redo, R.id.pspdf__annotation_editing_toolbar_group_undo_redo, R.id.pspdf__annotation_editing_toolbar_group_copy_cut, R.id.pspdf__annotation_editing_toolbar_group_inspector, R.id.pspdf__annotation_editing_toolbar_group_edit_share, R.id.pspdf__document_editing_toolbar_group_more);
   }

   public MenuGroupId(int id) {
      this(id, (int[])null);
   }

   public MenuGroupId(int id, int[] extraIds) {
      int mappedId;
      List validIds;
      // Checking and remapping run only for an unknown id with non-null extra ids; the
      // one-argument constructor passes null, so it always keeps its id.
      if (!VALID_GROUP_IDS.contains(id) && extraIds != null) {
         validIds = VALID_GROUP_IDS;
         String entryName = "unknown";
         Context context = uf.e();
         String validIdsText;
         // Without a Context, the entry name stays "unknown" and a fixed description of the valid
         // prefixes replaces the resolved list.
         if (context != null) {
            entryName = context.getResources().getResourceEntryName(id);
            StringBuilder builder = v.a("are ");
            builder.append(ul.a(validIds, context));
            validIdsText = builder.toString();
         } else {
            validIdsText = "start with pspdf__annotation_creation_toolbar_group or pspdf__annotation_editing_toolbar_group";
         }

         String message = String.format("Illegal id (%s) was passed in for group MenuItem. Valid ids %s. This will throw an exception starting with PSPDFKit for Android 7.0", entryName, validIdsText);
         // The exception is created but not thrown.
         new IllegalArgumentException(message);
         // E.g. the creation toolbar undo/redo item id becomes the creation toolbar undo/redo
         // group id, which is in the valid list.
         if (id == R.id.pspdf__annotation_creation_toolbar_item_undo_redo) {
            mappedId = R.id.pspdf__annotation_creation_toolbar_group_undo_redo;
         } else if (id == R.id.pspdf__annotation_editing_toolbar_item_undo_redo) {
            mappedId = R.id.pspdf__annotation_editing_toolbar_group_undo_redo;
         } else if (id == R.id.pspdf__document_editing_toolbar_item_more) {
            mappedId = R.id.pspdf__document_editing_toolbar_group_more;
         } else {
            mappedId = id;
         }

         id = mappedId;
      }

      this.id = id;
      this.extraIds = extraIds;
   }
}
