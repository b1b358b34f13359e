/*
 * An immutable value pairing the time voting opened with a countdown length, both in milliseconds,
 * with field-wise equality.
 */
package o;

public final class Multipart {

    public final long votingOpenedTimestampMillis;

    public final int countdownMillis;

    public Multipart(long votingOpenedTimestampMillis, int countdownMillis) {
        this.votingOpenedTimestampMillis = votingOpenedTimestampMillis;
        this.countdownMillis = countdownMillis;
    }

    @Override
    public String toString() {
        return "PollCountdownState(votingOpenedTimestampMillis=" + votingOpenedTimestampMillis + ", countdownMillis=" + countdownMillis + ')';
    }

    @Override
    public int hashCode() {
        // The timestamp's hash is multiplied by 31 and the countdown is added; for example, (0,
        // 5000) hashes to 0 * 31 + 5000 = 5000.
        return (Long.valueOf(this.votingOpenedTimestampMillis).hashCode() * 31) + Integer.valueOf(this.countdownMillis).hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Multipart)) {
            return false;
        }
        Multipart multipart = (Multipart)other;
        // Two instances are equal only when both the timestamp and the countdown match exactly.
        return (this.votingOpenedTimestampMillis == ((Multipart)other).votingOpenedTimestampMillis) && (this.countdownMillis == multipart.countdownMillis);
    }
}
