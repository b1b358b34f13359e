package common

import app.EventRepository
import app.Injection
import com.prirero.android.legalrequirements.LegalRequirementsManager

/** The activation's services: the legal requirements of a brand or code, and the stored accounts. */
object ActivationService {
    fun legalRequirementsManager(): LegalRequirementsManager = Injection.legalRequirementsManager

    /** Where accounts are stored (EventRepository.insertAccount). */
    fun accountDao(): EventRepository = Injection.provideEventRepository()
}
