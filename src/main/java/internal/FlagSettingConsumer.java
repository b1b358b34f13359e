/*
 * Sets the owner's flag to true each time a value arrives, casting the value to an RxJava
 * Disposable first and not otherwise using it.
 */
package internal;

public final class FlagSettingConsumer implements io.reactivex.functions.Consumer {
    /**
     * The holder whose flag each accepted value sets; fixed at construction.
     */
    private FlagHolder owner;

    public FlagSettingConsumer(FlagHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object value) {
        FlagHolder holder = this.owner;
        io.reactivex.disposables.Disposable source = (io.reactivex.disposables.Disposable)value;
        holder.flag.set(true);
    }
}
