/*
 * Calls the private rewriteDbNodeUrl of InterceptingWebView's companion through reflection, and
 * checks how a document attachment URL is rewritten.
 */
package core

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InterceptingWebViewTest {
    @Test
    fun aDocumentAttachmentPathGivesTheAttachmentAndTheDocIdApart() {
        val rewrite = InterceptingWebView.Companion::class.java.getDeclaredMethod("rewriteDbNodeUrl", String::class.java).apply { isAccessible = true }
        val url = rewrite.invoke(InterceptingWebView.Companion, "https://node.test/dbnode-ev-0123456789abcdef0123456789abcdef/doc-7/logo.png") as String
        // After the 32-character hex segment, doc-7 becomes the id and logo.png becomes the
        // attachment of a webapp/doc query.
        assertEquals("webapp/doc?attachment=logo.png&id=doc-7", url.substringAfter("0123456789abcdef0123456789abcdef/"))
    }
}
