package o

/**
 * Owners without default extras get Empty rather than null.
 */
fun ViewModelOwner.creationExtras(): ViewModelExtras =
    if (this is DefaultExtrasOwner) {
        getDefaultViewModelCreationExtras()
    } else {
        ViewModelExtras.Empty
    }
