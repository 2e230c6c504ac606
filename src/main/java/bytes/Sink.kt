package bytes

import java.io.Closeable
import java.io.Flushable

/**
 * Closeable and Flushable let a sink work with use {} and java.io flush callers.
 */
internal interface Sink : Closeable, Flushable {
  fun write(source: Buffer, byteCount: Long)

  /** Pushes all buffered bytes to their final destination.  */
  override fun flush()

  /** Returns the timeout for this sink.  */
  fun timeout(): Timeout

  /**
   * Pushes all buffered bytes to their final destination and releases the resources held by this
   * sink.
   */
  override fun close()
}
