/*
 * RxJava consumer that casts each event to TimeEvent and then resets the controller's state
 * through NotificationTypes. A non-TimeEvent throws ClassCastException before the reset.
 */
package o;

public final class NotificationConsumer implements io.reactivex.functions.Consumer<Object> {
    private NotificationController mReviewController;

    public NotificationConsumer(NotificationController reviewController) {
        mReviewController = reviewController;
    }

    @Override
    public final void accept(Object event) throws Exception {
        NotificationController reviewController = mReviewController;
        TimeEvent timeEvent = (TimeEvent) event;
        NotificationTypes.resetState(reviewController);
    }
}
