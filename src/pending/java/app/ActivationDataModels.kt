package app

import com.prirero.android.activation.account.AccountDataModel
import com.prirero.android.activation.account.AccountDataSource
import com.prirero.android.activation.account.AccountNetworkDataSource
import com.prirero.android.activation.data.ActivationDataModel
import com.prirero.android.activation.data.PasswordDataModel
import com.prirero.android.activation.data.PasswordNetworkDataSource

public object ActivationDataModels {
    /**
     * Each model is built on first access and then shared by every caller on any thread.
     */
    @JvmStatic
    public val activationModel: ActivationDataModel by lazy { ActivationDataModel(ActivationSource()) }

    @JvmStatic
    public val passwordModel: PasswordDataModel<out PasswordNetworkDataSource> by lazy {
        PasswordDataModel(PasswordNetworkDataSource())
    }

    @JvmStatic
    public val accountModel: AccountDataModel<out AccountDataSource> by lazy {
        AccountDataModel<AccountDataSource>(AccountNetworkDataSource())
    }
}
