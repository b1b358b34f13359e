package o

import com.prirero.android.domain.db.dto.DBAccount

/** Revoking an account's invitation token: the presenter sends it, the view hears how it ended. */
interface RevokeContract {
    interface Presenter {
        fun revoke(dbAccount: DBAccount, callback: View?)
    }

    interface View {
        fun onRevokeSuccess()

        fun onRevokeError(errorCode: Int?)
    }
}
