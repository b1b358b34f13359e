package o

import com.prirero.android.legalrequirements.CachedLegalDocumentsStoreManager
import com.prirero.android.legalrequirements.LegalRequirementsManager
import com.prirero.android.legalrequirements.LegalRequirementsManagerImpl
import common.AppLog
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The app-wide instances the activation screens work with. */
object AppDeps {
    /** Work that outlives a screen; a failed job is logged and does not cancel the others. */
    @JvmStatic
    val appScope: CoroutineScope = CoroutineScope(
        SupervisorJob() + Dispatchers.Main + CoroutineExceptionHandler { _, e -> AppLog.e(e, "Background work failed") }
    )

    @JvmStatic
    val translations: Translations = Translations()

    @JvmStatic
    val legalRepository: LegalRequirementsManager by lazy {
        LegalRequirementsManagerImpl(legalDocumentsStore = CachedLegalDocumentsStoreManager())
    }

    private val source by lazy { ActivationSource() }

    @JvmStatic
    fun defaultSource(): ActivationSource = source
}
