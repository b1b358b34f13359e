/*
 * Composes one group step. Fresh content is composed in the Composing state and then committed.
 * Otherwise, saved content is composed again if the composer has pending work or has stalled.
 * Otherwise, the reader's current group is either skipped or inserted again.
 */
package o

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class DefaultComposerLambda9(
    private val content: Function2<Composer, Int, Unit>?,
    private val composer: DefaultComposer,
    private val savedContent: Any?
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        val function = content
        if (function != null) {
            DefaultComposer.transition(composer, Preconditions.Composing)
            function.invoke(composer as Composer, 1)
            DefaultComposer.commit(composer)
            return
        }
        if (DefaultComposer.hasPendingWork(composer) || DefaultComposer.hasStalled(composer)) {
            savedContent?.let { saved ->
                if (saved != Composer.Companion.getEmpty()) {
                    DefaultComposer.transition(composer, Preconditions.Composing)
                    (saved as Function2<Composer, Int, Unit>).invoke(composer as Composer, 1)
                    DefaultComposer.commit(composer)
                    return
                }
            }
        }
        // With no pending writes, the whole group is skipped and the count that skipGroup returns
        // is added to pendingCount.
        if (composer.pendingWrites.isEmpty()) {
            composer.pendingCount += composer.reader.skipGroup()
            return
        }
        // Each group occupies five ints in the reader's group array
        val sourceReader = composer.reader
        // At or past the reader's end, the key becomes 0.
        val groupKey: Int = if (sourceReader.current < sourceReader.end) sourceReader.groups[sourceReader.current * 5] else 0
        var extraKey: Any? = null
        // The extra key is read from slots only when bit 0x20000000 is set in the group's second
        // int; its index is the group's fifth int plus GroupKind.offset of the second int shifted
        // right by 30.
        if (sourceReader.current < sourceReader.end && (0x20000000 and sourceReader.groups[sourceReader.current * 5 + 1]) != 0) {
            extraKey = sourceReader.slots[sourceReader.groups[sourceReader.current * 5 + 4] + GroupKind.offset(sourceReader.groups[sourceReader.current * 5 + 1] shr 30)]
        }
        val groupDataKey = sourceReader.next()
        composer.insertGroup(groupKey, extraKey, groupDataKey)
        // This flag is read at current after next() has run.
        composer.setNodeFlag((1073741824 and sourceReader.groups[sourceReader.current * 5 + 1]) != 0, null)
        composer.endGroup()
        sourceReader.moveNext()
        composer.finishGroup(groupKey, extraKey, groupDataKey)
    }
}
