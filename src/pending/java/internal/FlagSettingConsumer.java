package internal;

public final class FlagSettingConsumer implements ObjectConsumer {
    private FlagHolder owner;

    public FlagSettingConsumer(FlagHolder owner) {
        this.owner = owner;
    }

    /**
     * A value that is not an AbstractTimeSource fails the cast before the flag is set.
     */
    @Override
    public final void accept(Object value) {
        FlagHolder holder = this.owner;
        AbstractTimeSource source = (AbstractTimeSource)value;
        holder.flag.set(true);
    }
}
