/*
 * A callback interface that combines EventSource.Handler, Attachable, Insets.Provider and
 * StatusProvider with notifications for start and stop, seeking, progress, messages, payloads,
 * list items, labels, ranges, and warnings, errors and fatal failures. register binds an
 * implementation to an EventSource together with a Looper. It holds only declarations, so
 * threading and call order are up to implementers and callers.
 */
package o;

import android.os.Looper;

import java.util.List;

public interface PlayerEventSink extends EventSource.Handler, Attachable, Insets.Provider, StatusProvider {
    void onComplete(Message message);

    void onError(Exception e);

    void onEvent(int type, long time);

    void onFatal(Exception e);

    void onItem(SortedArrayItem sortedArrayItem, Observer observer);

    void onItemUpdate(SortedArrayItem sortedArrayItem, Observer observer);

    void onItems(List<RowInfo.Item> list, RowInfo.Item item);

    void onLabel(String str);

    void onMessageSent(Message message);

    void onPayload(Message message);

    void onPayloadProcessed(Payload payload);

    void onPayloadReceived(Payload payload);

    void onPayloadUpdate(Message message);

    void onProgress(int i, long j, long j2);

    void onRange(String str, long j, long j2);

    void onSeek(long j);

    void onSeek(long j, int i);

    void onSpan(String str, long j, long j2);

    void onStart();

    void onStop();

    void onTag(String str);

    void onValue(Object value, long time);

    void onWarning(Exception exc);

    void register(EventSource eventSource, Looper looper);
}
