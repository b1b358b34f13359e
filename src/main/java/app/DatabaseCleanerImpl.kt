/*
 * Implements DatabaseCleaner over the PrireRoDB it is given, adding nothing else.
 */
package app

import com.prirero.android.domain.db.PrireRoDB

class DatabaseCleanerImpl(val database: PrireRoDB) : DatabaseCleaner
