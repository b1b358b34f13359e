package core

/** The remote source of the core fetches: core.RemoteService on the app's Retrofit client. */
class RemoteDataSource(val apiService: RemoteService = app.Injection.retrofit.create(RemoteService::class.java))
