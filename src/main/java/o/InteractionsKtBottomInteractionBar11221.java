/*
 * Function1 that ignores its argument and returns BlocksFragmentView.handleCompletion applied to
 * the view captured at construction.
 */
package o;

import android.view.View;

import com.prirero.android.ui.views.BlocksFragmentView;

import kotlin.jvm.functions.Function1;

public final class InteractionsKtBottomInteractionBar11221 implements Function1 {
    private View $view;

    @Override
    public final Object invoke(Object obj) {
        return BlocksFragmentView.handleCompletion(this.$view);
    }

    public InteractionsKtBottomInteractionBar11221(View view) {
        this.$view = view;
    }
}
