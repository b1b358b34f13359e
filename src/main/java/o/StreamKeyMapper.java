/*
 * Generic callback that turns a list of media stream keys into a value of type T.
 */
package o;

import androidx.media3.common.StreamKey;

import java.util.List;

public interface StreamKeyMapper<T> {
    T map(List<StreamKey> streamKey);
}
