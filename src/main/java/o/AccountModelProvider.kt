package o

import com.prirero.android.activation.account.AccountDataModel
import com.prirero.android.activation.account.AccountDataSource
import com.prirero.android.activation.account.AccountNetworkDataSource

/** The account model revoking presenters use by default. */
typealias RevokeModel = AccountDataModel<out AccountDataSource>

fun injectModel(): RevokeModel = AccountModelProvider.accountDataModel()

/** Holds the one account model, over the network data source, built on first use. */
object AccountModelProvider {
    private val model: RevokeModel by lazy { AccountDataModel<AccountDataSource>(AccountNetworkDataSource()) }

    @JvmStatic
    fun accountDataModel(): RevokeModel = model
}
