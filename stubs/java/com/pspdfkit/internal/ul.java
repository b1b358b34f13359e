// Stand-in for the PDF SDK, which no registry serves; names resource ids for messages.
package com.pspdfkit.internal;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class ul {
  private ul() {
  }

  /** The entry names of the ids, comma separated. */
  public static String a(List<Integer> ids, Context context) {
    List<String> names = new ArrayList<>(ids.size());
    for (Integer id : ids) {
      names.add(context.getResources().getResourceEntryName(id));
    }
    return String.join(", ", names);
  }
}
