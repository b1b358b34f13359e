package o

import com.prirero.android.domain.db.PrireRoDB

/** Where the signed-in accounts are read: the app's database. */
interface AccountSource {
    val database: PrireRoDB
}
