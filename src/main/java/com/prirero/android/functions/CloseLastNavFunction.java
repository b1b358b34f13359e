/*
 * Pops the back stack of the fragment's NavController and dispatches the "on" event specs as
 * Success, or logs and dispatches them as Fail when popping throws. It matches the full-screen
 * close function except that errors go through Logger.exceptionWithMessage.
 */
package com.prirero.android.functions;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.prirero.android.models.NavEvent;
import com.prirero.android.utils.RenderValues;

import java.util.List;

import common.Logger;
import o.NavEventDispatcher;

public class CloseLastNavFunction extends PrireRoFunction {

    public static class CloseParams {
        @JsonProperty("on")
        List<NavEvent> mNavEventSpecs;

        public List<NavEvent> getNavEventSpecs() {
            return mNavEventSpecs;
        }
    }

    @Override
    public void execute(Fragment fragment) {
        CloseParams params = getParameters(CloseParams.class);
        // Stays null when parameters are absent, and the dispatcher receives the null unchanged.
        List<NavEvent> navEventSpecs = null;
        if (params != null) {
            navEventSpecs = params.getNavEventSpecs();
        }

        RenderValues templateData = new RenderValues();

        try {
            // A false result, meaning nothing was popped, is not checked, so Success is still
            // dispatched.
            NavHostFragment.findNavController(fragment).popBackStack();
            NavEventDispatcher.dispatch(navEventSpecs, NavEvent.NavEventType.Success, templateData, fragment.getContext());
        } catch (Exception e) {
            // An exception from findNavController, or one from the Success dispatch, also ends
            // here and leads to a Fail dispatch.
            Logger.exceptionWithMessage(e, "Unable to pop backstack!");
            NavEventDispatcher.dispatch(navEventSpecs, NavEvent.NavEventType.Fail, templateData, fragment.getContext());
        }
    }
}
