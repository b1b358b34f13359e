/*
 * Drives the event repository against a StubServer and the app's database. One test stores two
 * accounts, looks up the accounts for one event, then checks which accounts remain in the table.
 * The other test fetches invitations with a token the server does not know.
 */
package common

import app.Injection
import com.prirero.android.domain.db.dto.DBAccount
import com.prirero.android.models.result.NetworkResult
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import o.DsUrlOverride
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/** Logout's account lookup: the accounts invited to the event are returned and forgotten. */
@RunWith(RobolectricTestRunner::class)
class EventRepositoryAccountsTest {
    private val server = StubServer.start(0)

    @After
    fun tearDown() {
        server.stop()
        DsUrlOverride.update("")
    }

    /**
     * Builds a login account that carries the id twice, as the first and the seventh argument, and
     * the token last; every other field is empty, false, zero or null.
     */
    private fun account(id: String, token: String) =
        DBAccount(id, DBAccount.Type.AccountLogin, null, null, emptyMap(), false, id, null, 0, null, token)

    @Test
    fun onlyTheAccountInvitedToTheEventIsReturnedAndDeleted() = runBlocking {
        DsUrlOverride.update(server.baseUrl())
        val dao = Injection.prireRoDB.dao()
        dao.insertDBAccount(account("ada", "acct-ada"))
        dao.insertDBAccount(account("grace", "acct-grace"))

        // For demo-event and participant p-ada, only ada comes back. She is then gone from the
        // table, while grace stays.
        val invited = Injection.repository().getAccountsForEvent("demo-event", "p-ada")

        assertEquals(listOf("ada"), invited.map { it.id })
        assertEquals(listOf("grace"), dao.getAccounts().first().map { it.id })
    }

    @Test
    fun anUnknownAccountTokenIsAnErrorWithTheServersCode() = runBlocking {
        DsUrlOverride.update(server.baseUrl())
        val result = Injection.repository().fetchInvitations("no-such-token")
        // The server's 401 reaches the caller as a NetworkResult.Error that carries that status
        // code.
        assertEquals(401, (result as NetworkResult.Error).statusCode)
    }
}
