package app

import androidx.localbroadcastmanager.content.LocalBroadcastManager

class PublicApiManagerImpl(
    val configRepository: ConfigRepository,
    val service: PublicApiService,
    val broadcasts: LocalBroadcastManager
) : PublicApiManager
