package o

/** Checks a branding code with the server and applies an accepted one (RebrandingRepository). */
interface BrandingService {

    interface Callback {
        fun onSuccess()

        fun onFailure()
    }

    fun setBrand(brand: String)

    fun validateBrand(brand: String, callback: Callback)
}
