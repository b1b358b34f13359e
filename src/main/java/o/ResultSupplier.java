package o;

public final class ResultSupplier implements LazyValue.Producer {
    private ResultInput argument;
    private HandledResult result;

    @Override
    public final Object produce() {
        // Runs the handler on every call; this class keeps no result.
        return this.result.handler.handle(this.argument);
    }

    public ResultSupplier(HandledResult result, ResultInput argument) {
        this.result = result;
        this.argument = argument;
    }
}
