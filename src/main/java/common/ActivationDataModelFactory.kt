package common

import app.ActivationSource
import com.prirero.android.activation.data.ActivationDataModel

/** Makes the public app's activation model over the activation's remote calls. */
internal object ActivationDataModelFactory {
    fun create(): ActivationDataModel = ActivationDataModel(ActivationSource())
}
