/*
 * Base for asynchronous tasks that talk to the REST service; it sorts failures into service
 * refusals and everything else. onError unwraps an ExecutionException to its cause and sends a
 * BackEndException to onBackEndError, which subclasses can override. Any other throwable is
 * logged. Logging of refusals depends on the loggingEnabled flag.
 */
package com.prirero.android.tasks;

import com.prirero.android.concurrent.AsyncTask;

import java.io.IOException;
import java.util.concurrent.ExecutionException;

import common.Logger;

public abstract class BackEndTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {

    private boolean loggingEnabled = true;

    /** Handy exception wrapper for REST error. */
    public static class BackEndException extends IOException {
        private static final long serialVersionUID = 3720441522555284487L;

        public final int code;
        public final String message;

        public BackEndException(final String message, final Throwable t) {
            // No code is given here, so the fixed code 1136 is used, and the exception message
            // reads "1136; " followed by the given text.
            super(1136 + "; " + message, t);
            this.code = 1136;
            this.message = message;
        }

        public BackEndException(final int code, final String message) {
            // The message is prefixed with the code: code 404 with "not_found" gives "404;
            // not_found", while the message field keeps only the text.
            super(code + "; " + message);
            this.code = code;
            this.message = message;
        }
    }

    @Override public void onError(final Throwable t) {
        final Throwable cause;

        if (t instanceof ExecutionException) {
            cause = t.getCause();
        } else {
            cause = t;
        }

        if (cause instanceof BackEndException) {
            onBackEndError((BackEndException)cause);
        } else {
            Logger.logError(cause);
        }
    }

    /** A refusal the REST service explained (its code and message key); logged unless a task handles it. */
    public void onBackEndError(final BackEndException e) {
        logBackEndError(e);
    }

    public void logBackEndError(final BackEndException e) {
        if (loggingEnabled) {
            Logger.log("An error at communicating to REST service: ", e);
        }
    }

}
