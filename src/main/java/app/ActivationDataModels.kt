/*
 * Holds one lazily built activation, password and account data model, each created with its data
 * source on first access and then shared by every caller of this object.
 */
package app

import com.prirero.android.activation.account.AccountDataModel
import com.prirero.android.activation.account.AccountDataSource
import com.prirero.android.activation.account.AccountNetworkDataSource
import com.prirero.android.activation.data.ActivationDataModel
import com.prirero.android.activation.data.PasswordDataModel
import com.prirero.android.activation.data.PasswordNetworkDataSource

internal object ActivationDataModels {
    @JvmStatic
    internal val activationModel: ActivationDataModel by lazy { ActivationDataModel(ActivationSource()) }

    @JvmStatic
    internal val passwordModel: PasswordDataModel<out PasswordNetworkDataSource> by lazy {
        PasswordDataModel(PasswordNetworkDataSource())
    }

    @JvmStatic
    internal val accountModel: AccountDataModel<out AccountDataSource> by lazy {
        // The explicit type argument lets a network source stand in for the out-projected
        // AccountDataSource model type.
        AccountDataModel<AccountDataSource>(AccountNetworkDataSource())
    }
}
