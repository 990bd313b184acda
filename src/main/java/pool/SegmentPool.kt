package pool

internal object SegmentPool {
  @JvmField val MAX_CAPACITY = 64 * 1024

  // Marks a pool as locked while a thread is taking from it.
  @JvmField val emptySegment = Segment(
      data = ByteArray(0),
      pos = 0,
      limit = 0,
      shared = false,
      owner = false
  )

  /**
   * Number of pools: twice the processor count minus one, rounded down to a power of two
   * by [java.lang.Integer.highestOneBit], so that a thread id can be masked into a pool index.
   */
  @JvmField val poolCount = java.lang.Integer.highestOneBit(Runtime.getRuntime().availableProcessors() * 2 - 1)

  @JvmField val pools = Array(poolCount) {
    java.util.concurrent.atomic.AtomicReference<Segment?>()
  }

  @JvmStatic fun recycle(segment: Segment) {
    require(segment.next == null && segment.prev == null)
    if (segment.shared) return // This segment cannot be recycled.

    val pool = getPoolForCurrentThread()
    val oldTop = pool.get()
    if (oldTop === emptySegment) return // Another thread holds this pool.

    val oldSize = when (oldTop) {
      null -> 0
      else -> oldTop.byteCount
    }
    if (oldSize >= MAX_CAPACITY) return // Pool is full.

    segment.next = oldTop
    segment.pos = 0
    // Head byteCount is the pool total, 8192 per segment: a fourth push gives 32768.
    segment.byteCount = oldSize + 8192

    // On failure the segment is dropped, not retried.
    if (!pool.compareAndSet(oldTop, segment)) {
      // Lost the race.
      segment.next = null
    }
  }

  @JvmStatic fun take(): Segment {
    val pool = getPoolForCurrentThread()
    // Swapping in emptySegment locks the pool; later branches must set it back or it stays locked.
    val first = pool.getAndSet(emptySegment)
    return when {
      first === emptySegment -> {
        // Another thread holds this pool. Return a new segment.
        Segment()
      }
      first == null -> {
        // The pool is empty. Release it and return a new segment.
        pool.set(null)
        Segment()
      }
      else -> {
        // We have the head segment. Release the pool, and return the segment.
        pool.set(first.next)
        first.next = null
        first.byteCount = 0
        first.limit = 0
        first
      }
    }
  }

  fun getPoolForCurrentThread(): java.util.concurrent.atomic.AtomicReference<Segment?> {
    val coreId = Thread.currentThread().id
    // Needs poolCount a power of two: 4 processors give 4 pools, and thread 13 maps to index 1.
    val index = (coreId and (poolCount - 1L)).toInt()
    return pools[index]
  }
}
