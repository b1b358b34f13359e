/*
 * Immutable value that pairs an integer progress with a completion flag; equals, hashCode and
 * toString each use both fields, so equal objects also hash alike.
 */
package o;

public final class InstantProgress {
  public final int progress;
  private final boolean completed;

  public InstantProgress(final int progress, final boolean completed) {
    this.progress = progress;
    this.completed = completed;
  }

  @Override
  public final boolean equals(final Object other) {
    if (this == other) {
      return true;
    }
    // instanceof also rejects null; because the class is final, no subclass can make equals
    // asymmetric.
    if (!(other instanceof InstantProgress)) {
      return false;
    }
    final InstantProgress that = (InstantProgress) other;
    return this.progress == that.progress && this.completed == that.completed;
  }

  @Override
  public final int hashCode() {
    int result = this.progress;
    // Example: progress 5 with completed true gives 31 * 5 + 1 = 156.
    result = 31 * result + (this.completed ? 1 : 0);
    return result;
  }

  @Override
  public final String toString() {
    return new StringBuilder("InstantProgress{currentProgress=")
        .append(this.progress)
        .append(", isCompleted=")
        .append(this.completed)
        .append('}')
        .toString();
  }
}
