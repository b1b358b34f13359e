/*
 * Connects an OkHttp asynchronous call to a Kotlin cancellable continuation. When the call
 * succeeds, onResponse resumes the continuation with the response. When it fails, onFailure
 * resumes it with the IOException wrapped as a failure result. invoke ignores its Throwable
 * argument and cancels the call, so the same object can serve as a Function1 callback that stops
 * the request.
 */
package app;

import java.io.IOException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CancellableContinuation;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

final class ContinuationCallback implements Callback, Function1<Throwable, Unit> {
    private final Call call;
    private final CancellableContinuation<Response> continuation;

    public ContinuationCallback(Call call, CancellableContinuation<? super Response> cancellableContinuation) {
        this.call = call;
        // The unchecked cast lets the continuation be resumed directly with a Response.
        this.continuation = (CancellableContinuation<Response>) cancellableContinuation;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Throwable obj) {
        Throwable th = (Throwable) obj;
        // Any throwable from cancel is swallowed, so invoke always returns Unit.INSTANCE without
        // throwing.
        try {
            this.call.cancel();
        } catch (Throwable th2) {
        }
        return Unit.INSTANCE;
    }

    @Override // okhttp3.Callback
    public final void onResponse(Call call, Response response) {
        CancellableContinuation<Response> cancellableContinuation = this.continuation;
        kotlin.Result.Companion companion = kotlin.Result.Companion;
        ((Continuation) cancellableContinuation).resumeWith(response);
    }

    @Override // okhttp3.Callback
    public final void onFailure(Call call, IOException iOException) {
        // A failure on a call that was already cancelled is dropped, so the continuation is not
        // resumed with the IOException that cancelling produces.
        if (!call.isCanceled()) {
            CancellableContinuation<Response> cancellableContinuation = this.continuation;
            kotlin.Result.Companion companion = kotlin.Result.Companion;
            ((Continuation) cancellableContinuation).resumeWith(ResultKt.createFailure(iOException));
        }
    }
}
