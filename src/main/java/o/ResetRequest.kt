package o

import java.io.IOException

/** An app-lock reset request sent to the server. */
interface ResetRequest {
    /** Told whether the server took the request. */
    interface Listener {
        fun onSuccess()
        fun onFailure(exception: IOException)
    }
}
