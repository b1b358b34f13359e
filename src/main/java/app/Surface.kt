/*
 * Holds a name, an attribute map and an id that defaults to a new random UUID string.
 */
package app

import java.util.UUID

/**
 * Since id is part of equals, two instances with equal name and attributes differ unless given the
 * same id.
 */
public data class Surface(
  public val name: String,
  public val attributes: Map<String, Any>,
  public var id: String = UUID.randomUUID().toString()
) {
  override fun toString(): String =
    "setSurface(effectTypeIsVoIP=" + name + ", findIgnoreUnknownProperties=" + attributes +
      ", ProtoBufTypeBuilder=" + id + ")"
}
