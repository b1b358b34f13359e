/*
 * Lazy producer that, when asked, passes the stored argument to the stored Result's handler and
 * returns what the handler returns.
 */
package o;

import o.CoroutineBridge.Result;

public final class ResultSupplier implements LazyValue.Producer {
    private ResultInput argument;
    private Result result;

    @Override
    public final Object produce() {
        return this.result.handler.handle(this.argument);
    }

    public ResultSupplier(Result result, ResultInput argument) {
        this.result = result;
        this.argument = argument;
    }
}
