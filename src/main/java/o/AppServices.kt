package o

/** The services a form screen sends through. */
class AppServices(val api: FormApi)
