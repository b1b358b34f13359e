package app;

/**
 * A contract; ExtendedContract extends it beside Contract. Its roles are a screen's view, the
 * view's callbacks and the presenter's actions (LoginContract builds on them).
 */
public interface BaseContract {
    interface BaseView {
    }

    interface BaseViewCallbacks {
    }

    interface BaseActions {
    }
}
