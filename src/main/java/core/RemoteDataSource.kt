package core

import app.PublicApiService

/** The app's calls to the public API outside an event, through its retrofit [apiService]. */
class RemoteDataSource(val apiService: PublicApiService)
