/*
 * Compares two TrackCandidates by chaining three keys. The first is score, under reversed
 * SCORE_ORDERING when the first candidate's parameters invert score order and under
 * NEUTRAL_ORDERING otherwise. Then secondaryScore and then score again, both under SCORE_ORDERING
 * or its reverse.
 */
package o;

import java.util.Comparator;

public final class SortKeyComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        NativeJSSpan.TrackCandidate first = (NativeJSSpan.TrackCandidate) obj;
        NativeJSSpan.TrackCandidate second = (NativeJSSpan.TrackCandidate) obj2;
        // Only the first argument's withinLimits and supported flags choose this direction, so
        // swapping the arguments can change it.
        ValueOrdering ordering = (first.withinLimits && first.supported) ? NativeJSSpan.SCORE_ORDERING : NativeJSSpan.SCORE_ORDERING.reverse();
        CompareChain chain = CompareChain.start();
        int score = first.score;
        int otherScore = second.score;
        return chain.compare(Integer.valueOf(score), Integer.valueOf(otherScore), first.parameters.invertScoreOrder ? NativeJSSpan.SCORE_ORDERING.reverse() : NativeJSSpan.NEUTRAL_ORDERING).compare(Integer.valueOf(first.secondaryScore), Integer.valueOf(second.secondaryScore), ordering).compare(Integer.valueOf(first.score), Integer.valueOf(second.score), ordering).result();
    }
}
