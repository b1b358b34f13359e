package o

/** A loader provider made from options alone. */
class OptionsHolder(val options: LoaderOptions) : LoaderProvider
