/*
 * Task that, when run on a Sequencer, calls its step method with the stored token and index.
 */
package o;

public final class SequencedTask
implements Dispatcher.Task {
    public final Sequencer.Token token;
    public final int index;

    public SequencedTask(Sequencer.Token token, int index) {
        this.token = token;
        this.index = index;
    }

    @Override
    public final void run(Object target) {
        ((Sequencer)target).step(this.token, this.index);
    }
}
