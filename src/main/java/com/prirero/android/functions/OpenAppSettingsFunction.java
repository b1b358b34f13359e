/*
 * Navigates the fragment's NavController to to_fragment_settigns with no arguments and default
 * navigation options.
 */
package com.prirero.android.functions;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.prirero.android.R;

public class OpenAppSettingsFunction extends PrireRoFunction {

    protected static final String TAG = OpenAppSettingsFunction.class.getSimpleName();

    @Override
    public void execute(final Fragment fragment) {
        NavController navController = NavHostFragment.findNavController(fragment);
        // navigate throws IllegalArgumentException when this id cannot be reached from the current
        // destination, and nothing here catches it.
        navController.navigate(R.id.to_fragment_settigns, null, null);
    }
}
