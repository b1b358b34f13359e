package app;

public final class AsteriskRule extends SingleCharRule {
    public AsteriskRule() {
        super('*');
    }
}
