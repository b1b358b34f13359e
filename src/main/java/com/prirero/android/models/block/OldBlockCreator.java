/*
 * Base for the older block creators whose actions are a plain list: a click anywhere on the block
 * view runs, in list order, the app script of each action that has params.
 */
package com.prirero.android.models.block;

import java.util.List;

import app.Injection;

abstract class OldBlockCreator<C extends BlockContent, H extends BlockCreator.BlockViewHolder> extends BlockCreator<C, List<Action>, H> {

    @Override
    protected BlockCreator setupActions() {

        // The list reference is read once and captured by the listener; if getActions later
        // returns a different list, the listener still uses this one.
        final List<Action> actions = getActions();

        viewHolder.getBlockView().setOnClickListener(view -> {

            // With no actions the listener is still installed, and a click does nothing.
            if (actions == null) return;

            for(Action action : actions) {
                if (action.params != null) {
                    Injection.INSTANCE.getAppScriptsExecutor().executeAppScript(action.params);
                }
            }
        });

        return this;
    }

}
