package o;

import io.reactivex.ObservableEmitter;

/**
 * Source that pushes its values to the given emitter when subscribed.
 * @param <T> type of the emitted values
 */
public interface SubscribeSource<T>
{
	void subscribe(ObservableEmitter<T> emitter) throws Exception;
}
