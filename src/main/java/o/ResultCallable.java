/*
 * Computes a value for CoroutineBridge by passing the stored argument to the stored result's
 * handler and returning whatever it returns.
 */
package o;

import o.CoroutineBridge.Result;

public final class ResultCallable implements CoroutineBridge.Computation {

    private Result result;
    private CallArgument argument;

    public ResultCallable(Result result, CallArgument argument) {
        this.result = result;
        this.argument = argument;
    }

    @Override
    public final Object compute() {
        return result.handler.handle(argument);
    }
}
