package actions

import com.fasterxml.jackson.databind.JsonNode

/**
 * A server-described action: its name, a sequence and its params, and a fourth value. Nothing
 * tells what the sequence and the fourth value hold (AppScriptAction passes an empty one and null).
 */
abstract class BaseAction(
    open val name: String,
    val sequence: Sequence<Any?>,
    open val params: JsonNode,
    val extra: Any?
)
