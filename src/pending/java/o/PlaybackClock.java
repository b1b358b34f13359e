/*
 * Reports an elapsed position as a stored total plus, while running, the clock's time since
 * startTime scaled by the current speed; changing the speed first banks the elapsed time.
 */
package o;

public final class PlaybackClock implements newEncryptingStream {
    long startTime;
    getInputBufferSize speed;
    final isLooping clock;
    boolean running;
    long accumulated;

    public PlaybackClock(isLooping clock) {
        this.clock = clock;
        this.speed = getInputBufferSize.native_onBookmarkMouseUpEvent;
    }

    @Override
    public final long ProtoBufTypeBuilder() {
        var elapsed = accumulated;
        if (running) {
            var current = clock.native_onBookmarkMouseUpEvent();
            var delta = current - startTime;
            // Example with the first speed field not 1.0: accumulated 1000, delta 500 and
            // multiplier 2 give 2000.
            elapsed += (speed.BuiltInFictitiousFunctionClassFactory == 1.0F) ? slice_ZRhS8yI.findIgnoreUnknownProperties(delta) : delta * speed.effectTypeIsVoIP;
        }
        return elapsed;
    }

    @Override
    public final void effectTypeIsVoIP(getInputBufferSize v) {
        if (running) {
            // Banking the total and restarting from now keeps time already run at the old speed
            // from being rescaled.
            accumulated = ProtoBufTypeBuilder();
            if (running) {
                startTime = clock.native_onBookmarkMouseUpEvent();
            }
        }
        speed = v;
    }

    @Override
    public final getInputBufferSize findIgnoreUnknownProperties() {
        return speed;
    }
}
