/*
 * Request holding an id, a sequence of document items, a JSON node and an optional script, passing
 * the first three on to DocumentRequest.
 */
package o

import com.fasterxml.jackson.databind.JsonNode
import com.prirero.android.models.AppScriptInfo

data class PurgeDocumentRequest(
    override val id: String,
    override val items: Sequence<DocumentItem>,
    override val json: JsonNode,
    val script: AppScriptInfo?
) : DocumentRequest(id, items, json) {

    /**
     * Prints all four properties under the labels shown, printing script even when it is null.
     */
    override fun toString(): String =
        "native_purgeDocumentWithId(ProtoBufTypeBuilder=$id, effectTypeIsVoIP=$items, " +
            "findIgnoreUnknownProperties=$json, native_onBookmarkMouseUpEvent=$script)"
}
