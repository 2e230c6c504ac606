package bytes

import java.util.concurrent.atomic.AtomicReference

/**
 * A collection of unused segments.
 * This pool is a thread-safe static singleton.
 */
internal object SegmentPool {
  /** The maximum number of bytes to pool per bucket. */
  internal const val MAX_SIZE = 64 * 1024  // 64 KiB.

  /**
   * Smallest power of two not below the processor count, so masking a thread id can pick a bucket.
   * Example: 6 processors gives highestOneBit(11) = 8.
   */
  internal val BUCKET_COUNT =
    Integer.highestOneBit(Runtime.getRuntime().availableProcessors() * 2 - 1)

  /** A sentinel segment indicating the bucket in use. */
  internal val IN_USE_SENTINEL = Segment2(ByteArray(0), 0, 0, false, false)

  /**
   * An array of segment linked lists, one per bucket. A thread picks its bucket from its id masked
   * with `BUCKET_COUNT - 1`.
   */
  internal val buckets: Array<AtomicReference<Segment2?>> = Array(BUCKET_COUNT) { AtomicReference() }

  /**
   * Swapping in the sentinel claims the bucket. Every path that got a real value must store one
   * back, or the bucket stays claimed.
   */
  @JvmStatic fun take(): Segment2 {
    val bucket = bucketForThread()
    // Try recycling a segment from the bucket.
    val firstRef = bucket.getAndSet(IN_USE_SENTINEL)
    val first = firstRef
    when {
      first === IN_USE_SENTINEL -> {
        // We failed to acquire the bucket. Allocate a new empty segment.
        return Segment2()
      }
      first == null -> {
        // We acquired an empty bucket. Allocate a new empty segment.
        bucket.set(null)
        return Segment2()
      }
      else -> {
        // We acquired a non-empty bucket and have removed its first element. Push the remaining
        // elements back in.
        bucket.set(first.next)
        // The returned segment is detached, and its limit no longer holds the pool's byte tally.
        first.next = null
        first.limit = 0
        return first
      }
    }
  }

  @JvmStatic fun recycle(segment: Segment2) {
    // Only detached segments may be pooled; linked ones throw IllegalArgumentException.
    require(segment.next == null && segment.prev == null)
    if (segment.shared) return // This segment cannot be recycled.
    val bucket = bucketForThread()
    val firstRef = bucket.get()
    val first = firstRef
    if (first === IN_USE_SENTINEL) return // A take() is currently in progress.
    val firstLimit = first?.limit ?: 0
    // At 8192 bytes per segment this holds at most 8 segments per bucket.
    if (firstLimit >= MAX_SIZE) return // Bucket is full.
    segment.next = first
    segment.pos = 0
    // The limit of a bucket's head counts the bytes pooled in that bucket, 8192 per segment.
    segment.limit = firstLimit + 8192
    // If we failed to acquire the pool, we leak a byte[] segment to GC.
    if (!bucket.compareAndSet(first, segment)) {
      segment.next = null
    }
  }

  fun bucketForThread(): AtomicReference<Segment2?> {
    // Example: thread id 13 with 8 buckets gives 13 and 7 = 5.
    return buckets[(Thread.currentThread().id and (BUCKET_COUNT - 1L)).toInt()]
  }
}
