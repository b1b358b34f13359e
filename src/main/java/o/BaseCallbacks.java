package o;

/** The common base of the video SDK's callback interfaces (o.AudioStatsCallbacks); it declares nothing itself. */
public interface BaseCallbacks {
}
