package o

import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.JvmStatic

object BufferSegmentPool {
    /** Total byte count a bucket may hold before recycled segments are dropped. */
    @JvmField
    var maxBytes: Int = 64 * 1024

    /** A sentinel segment marking a bucket as held by another thread. */
    private val emptySegment: BufferSegment = BufferSegment(ByteArray(0), 0, 0, false, false)

    /** Number of buckets; always a power of two. */
    private val stripeCount: Int

    /**
     * A striped pool of linked lists of segments. Each thread uses the bucket picked by its
     * thread id, which reduces contention between threads.
     */
    private val pool: Array<AtomicReference<BufferSegment?>>

    init {
        // Rounds down to a power of two so the mask in take() and recycle() stays in range. With 4
        // processors, 7 becomes 4.
        stripeCount = Integer.highestOneBit(
            Runtime.getRuntime().availableProcessors() * 2 - 1
        )
        pool = Array(stripeCount) { AtomicReference<BufferSegment?>() }
    }

    @JvmStatic
    fun take(): BufferSegment {
        // Masking with stripeCount - 1 equals the id modulo stripeCount. For example, id 13 with 4
        // buckets gives bucket 1.
        val homeBucket = (Thread.currentThread().id and (stripeCount - 1).toLong()).toInt()
        val bucket = pool[homeBucket]

        // The sentinel locks the bucket. Every path below must store a non-sentinel value back.
        val first = bucket.getAndSet(emptySegment)

        if (first === emptySegment) {
            // Another thread holds this bucket; don't use the pool.
            return BufferSegment()
        }

        if (first != null) {
            // take the first element instead and replace the list head with the second element
            bucket.set(first.next)
            first.next = null
            // Clears the pooled byte total that this segment carried as head.
            first.limit = 0
            return first
        }

        // Pool is empty; release the bucket.
        bucket.set(null)
        return BufferSegment()
    }

    /**
     * Returns [segment] to the pool unless it is shared, the bucket is held by another
     * thread or the bucket is already full.
     */
    @JvmStatic
    fun recycle(segment: BufferSegment) {
        // Only unlinked segments may join a list.
        require(segment.next == null && segment.prev == null)
        if (segment.shared) return // This segment cannot be recycled.
        val homeBucket = (Thread.currentThread().id and (stripeCount - 1).toLong()).toInt()
        val bucket = pool[homeBucket]
        val first = bucket.get()

        // Check that adding this segment will keep us within the byte limits of the bucket
        if (first === emptySegment) return  // Another thread holds this bucket; bail.
        val firstByteCount = first?.limit ?: 0
        // At 8192 bytes per segment and 64 KiB, a bucket holds at most 8 segments.
        if (firstByteCount >= maxBytes) return  // Bucket is full, bail.

        segment.next = first
        segment.pos = 0
        // The head's limit holds the total byte count pooled in this bucket.
        segment.limit = firstByteCount + 8192

        // This fails if the head changed, including when the sentinel was stored. The segment is
        // then dropped, not retried.
        if (!bucket.compareAndSet(first, segment)) {
            // Another thread changed the bucket; drop the link to its list.
            segment.next = null
        }
    }
}
