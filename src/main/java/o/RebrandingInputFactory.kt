package o

import app.Injection

/** The branding service the branding screens check and apply codes with. */
object RebrandingInputFactory {
    @JvmStatic
    fun create(): BrandingService = Injection.rebrandingRepository()
}
