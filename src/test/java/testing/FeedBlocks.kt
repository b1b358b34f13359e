package testing

import com.fasterxml.jackson.module.kotlin.readValue
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.models.block.BlockInfo
import com.prirero.android.utils.ObjectMapperFactory
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import stubserver.StubServer

/** The event that the stand-in activates for [code]. */
fun activatedEvent(server: StubServer, code: String): PrireRoEvent {
    // The HTTP status is not checked: an error answer reaches the parser and fails there.
    val answer = OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "activate")
        .post("""{"code":"$code"}""".toRequestBody("application/json".toMediaType())).build()).execute().body!!.string()
    return ObjectMapperFactory.getMapper().readValue(answer, PrireRoEvent::class.java)
}

/** The demo feed's blocks (blocks/feed) as the stand-in serves them to the activated demo event. */
fun feedBlocks(server: StubServer): MutableList<BlockInfo<*, *>> {
    val event = activatedEvent(server, "PRDEMO01")
    // The path and token come from the activation answer. The non-null assertion throws if the
    // event has no auth key.
    val json = OkHttpClient().newCall(Request.Builder().url("${event.nodeUrl}/api/v1/eid/${event.eid}/blocks/feed")
        .header("x-auth-token", event.authKey!!).build()).execute().body!!.string()
    // The Kotlin readValue infers the list type from the return type.
    return ObjectMapperFactory.mapper().readValue(json)
}
