/*
 * Records editor values in a singly linked list with the newest at head. add pushes values that
 * differ from the head and trims once the summed text length passes maxLength. addThrottled lets
 * through at most one add per five seconds unless bypassThrottle is set.
 */
package app

public class EditHistory private constructor(public val maxLength: Int) {

    public class Entry(public var next: Entry?, public var value: EditorValue)

    public var head: Entry? = null
    public var tail: Entry? = null
    public var totalLength: Int = 0

    public var bypassThrottle = false
    private var lastTimeMillis: Long? = null

    public constructor() : this(100000)

    public fun add(x: EditorValue) {
        bypassThrottle = false
        val head = head
        if (x == head?.value) return
        val xString = x.content.text
        // Same text in a different value replaces the head in place, so no entry or length is
        // added.
        if (xString == this.head?.value?.content?.text) {
            this.head?.value = x
            return
        }
        this.head = Entry(next = this.head, value = x)
        tail = null
        totalLength += x.content.text.length
        if (totalLength > maxLength) trim()
    }

    // Drops the oldest entry.
    private fun trim() {
        val head = head ?: return
        if (head.next == null) return
        var current: Entry = head
        while (true) {
            if (current.next?.next == null) break
            current = current.next!!
        }
        current.next = null
    }

    public companion object {
        @JvmStatic
        public fun addThrottled(list: EditHistory, x: EditorValue) {
            val currentTimeMillis = System.currentTimeMillis()
            // A null lastTimeMillis counts as 0. After a call accepted at 10000 ms, a call at
            // 14000 is dropped and one at 15001 passes.
            if (
                !list.bypassThrottle &&
                currentTimeMillis <= (list.lastTimeMillis ?: 0L) + 5000L
            ) return
            list.lastTimeMillis = currentTimeMillis
            list.add(x)
        }
    }
}
