package o

/** The node's request service of the o.*RequestLambda helpers: o.ApiService on the app's Retrofit client. */
class DataRepository(val api: ApiService = app.Injection.retrofit.create(ApiService::class.java))
