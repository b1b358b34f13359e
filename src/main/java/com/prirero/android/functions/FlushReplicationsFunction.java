/*
 * Resumes replication by clearing the paused flag on the injected replication manager.
 */
package com.prirero.android.functions;

import androidx.fragment.app.Fragment;

import app.Injection;

public class FlushReplicationsFunction extends PrireRoFunction {

    @Override
    public void execute(Fragment fragment) {
        Injection.getReplicationManager().setPaused(false);
    }
}
