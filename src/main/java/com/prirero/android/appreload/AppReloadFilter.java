package com.prirero.android.appreload;

import android.content.IntentFilter;

import com.prirero.android.utils.ReloadTriggers;

/**
 * Matches the reload broadcasts of the given triggers: one action per document id, fp type and
 * timer or in-app notice id.
 */
public class AppReloadFilter extends IntentFilter {

    public AppReloadFilter(ReloadTriggers reloadTriggers) {
        for (String docId : reloadTriggers.getDocIds()) {
            addAction(docId);
        }
        for (String fpType : reloadTriggers.getFpTypes()) {
            addAction(fpType);
        }
        for (String id : reloadTriggers.getTimersAndInAppNotices()) {
            addAction(id);
        }
    }
}
