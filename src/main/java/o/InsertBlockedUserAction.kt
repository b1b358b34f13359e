/*
 * Stores one blocked-user row built from the id and name given at construction.
 */
package o

import app.Injection as AppServices
import com.prirero.android.domain.db.dto.DBBlockedUser

class InsertBlockedUserAction(
        private val services: AppServices,
        private val userId: String,
        private val userName: String
) {
    /**
     * Each call inserts the same pair again; what happens on a duplicate id is left to the DAO.
     */
    suspend operator fun invoke() = services.prireRoDB.dao().insertBlockedUser(
            DBBlockedUser(
                    userId,
                    userName
            )
    )
}
