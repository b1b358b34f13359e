/*
 * Declares a callback that reports either completion or an IOException failure.
 */
package o;

import java.io.IOException;

public interface MediaCodecWrapperFactory{

    interface Callback {
        void onComplete();

        void onError(IOException e);
    }
}
