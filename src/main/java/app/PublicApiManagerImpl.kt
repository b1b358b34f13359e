/*
 * Holds the repository, public API service and local broadcast manager it is built with, and adds
 * no methods.
 */
package app

import common.PrireRoRepository
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class PublicApiManagerImpl(
    val repository: PrireRoRepository,
    val service: PublicApiService,
    val broadcasts: LocalBroadcastManager
) : PublicApiManager
