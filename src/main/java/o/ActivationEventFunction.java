package o;

import com.prirero.android.PrireRoActivity;
import com.prirero.android.activation.ActivationViewModel;

import kotlin.jvm.functions.Function2;

public final class ActivationEventFunction implements Function2 {
    private PrireRoActivity activity;
    private ActivationViewModel viewModel;
    public ActivationEventFunction(PrireRoActivity activity, ActivationViewModel viewModel) {
        this.activity = activity;
        this.viewModel = viewModel;
    }
    @Override
    public final Object invoke(Object object1, Object object2) {
        // Passes the captured activity and view model, plus both arguments, to
        // PrireRoActivity.dispatch. The result is cast to Unit, so any other return type fails
        // here.
        return (kotlin.Unit)PrireRoActivity.dispatch(new Object[] { activity, viewModel, object1, object2 }, -1941792901, 1941792903, System.identityHashCode(activity));
    }
}
