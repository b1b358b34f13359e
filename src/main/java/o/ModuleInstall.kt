/*
 * IdentifiedSequence starting empty, given a fresh random UUID string per instance.
 */
package o

import java.util.UUID

public class ModuleInstall : IdentifiedSequence(
    UUID.randomUUID().toString(),
    emptySequence()
)
