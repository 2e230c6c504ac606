/*
 * Represents a byte string spread across several byte arrays that are never merged into one. The
 * directory has two halves. Its first segments.size entries hold each segment's cumulative end in
 * the logical string. The next segments.size entries hold where each segment's data starts inside
 * its own array. Comparison, hashing, digest and writing walk the segments in place, while base64,
 * hex, lowercase and toString first flatten the bytes into a plain ByteString.
 */
package bytes

import java.security.MessageDigest

internal class SegmentedByteString(
  @field:Transient @JvmField val segments: Array<ByteArray>,
  @field:Transient @JvmField val directory: IntArray) : ByteString(ByteArray(0)) {

  override fun base64(): String = toByteString().base64()

  override fun digest(algorithm: String): ByteString {
    val digestBytes = MessageDigest.getInstance(algorithm).run {
      var pos = 0
      for (s in segments.indices) {
        // For segments of 3 and 5 bytes starting at array positions 2 and 0, the directory is [3,
        // 8, 2, 0], so segment 1 feeds 8 - 3 = 5 bytes from position 0.
        val segmentPos = directory[segments.size + s]
        val limit = directory[s]
        update(segments[s], segmentPos, limit - pos)
        pos = limit
      }
      digest()
    }
    return ByteString(digestBytes)
  }

  override fun size(): Int {
    // The last cumulative end is the total length.
    return directory[segments.size - 1]
  }

  override fun hex(): String = toByteString().hex()

  override fun equals(other: Any?): Boolean {
    if (other === this) {
      return true
    } else if (other is ByteString) {
      // Equality is by content against any ByteString: sizes first, then every byte through
      // rangeEquals.
      if (other.size() == size() && rangeEquals(0, other, 0, size())) {
        return true
      }
    }
    return false
  }

  override fun toByteArray(): ByteArray {
    return toByteArray2()
  }

  override fun getByte(pos: Int): Byte {
    Util.checkOffsetAndCount(directory[segments.size - 1].toLong(), pos.toLong(), 1L)
    val s = segmentIndex(pos)
    // The logical position becomes an array index by subtracting the segment's start and adding
    // its data offset; with [3, 8, 2, 0], pos 4 lies in segment 1 at 4 - 3 + 0 = 1.
    val segmentOffset = if (s == 0) 0 else directory[s - 1]
    val segmentPos = directory[segments.size + s]
    return segments[s][pos - segmentOffset + segmentPos]
  }

  override fun rangeEquals(
    offset: Int,
    other: ByteString,
    otherOffset: Int,
    byteCount: Int
  ): Boolean {
    // A negative offset or a range past the end gives false rather than an exception; the bounds
    // of other are left to its own rangeEquals.
    if (offset < 0 || offset > size() - byteCount) return false
    val limit = offset + byteCount

    var otherOffset = otherOffset
    var offset = offset

    var s = segmentIndex(offset)
    while (offset < limit) {
      val segmentOffset = if (s == 0) 0 else directory[s - 1]
      val segmentSize = directory[s] - segmentOffset
      val segmentPos = directory[segments.size + s]

      // Each step runs to the end of the current segment or of the range, whichever is first, so a
      // range crossing segments is compared piece by piece.
      val stepSize = Math.min(limit, segmentOffset + segmentSize) - offset
      if (!other.rangeEquals(otherOffset, segments[s], offset - segmentOffset + segmentPos,
          stepSize))
        return false
      otherOffset += stepSize
      offset += stepSize
      s++
    }
    return true
  }

  override fun hashCode(): Int {
    var result = hash
    // A cached value of 0 counts as not yet computed.
    if (result != 0) return result

    result = 1
    var s = 0
    var pos = 0
    while (s < segments.size) {
      val segmentPos = directory[segments.size + s]
      val limit = directory[s]
      val byteArray = segments[s]
      var i = segmentPos
      val segmentLimit = segmentPos + (limit - pos)
      while (i < segmentLimit) {
        // Bytes are folded in logical order, ignoring segment boundaries, as result = 31 * result
        // + byte starting from 1.
        result = 31 * result + byteArray[i]
        i++
      }
      pos = limit
      s++
    }
    hash = result
    return result
  }

  override fun rangeEquals(
    offset: Int,
    other: ByteArray,
    otherOffset: Int,
    byteCount: Int
  ): Boolean {
    var offset = offset
    var otherOffset = otherOffset
    // Unlike the ByteString overload, this one also checks the array's bounds, and returns false
    // for any out-of-range request.
    if (offset < 0 || offset > size() - byteCount ||
        otherOffset < 0 || otherOffset > other.size - byteCount) {
      return false
    }
    val limit = offset + byteCount

    var s = segmentIndex(offset)
    while (offset < limit) {
      val segmentOffset = if (s == 0) 0 else directory[s - 1]
      val segmentSize = directory[s] - segmentOffset
      val segmentPos = directory[segments.size + s]

      val stepSize = Math.min(limit, segmentOffset + segmentSize) - offset
      if (!arrayRangeEquals(segments[s], offset - segmentOffset + segmentPos, other, otherOffset,
          stepSize)) {
        return false
      }
      otherOffset += stepSize
      offset += stepSize
      s++
    }
    return true
  }

  override fun toAsciiLowercase(): ByteString = toByteString().toAsciiLowercase()

  override fun write(buffer: Buffer, offset: Int, byteCount: Int) {
    val limit = offset + byteCount
    var s = segmentIndex(offset)

    var pos = offset
    while (pos < limit) {
      val segmentOffset = if (s == 0) 0 else directory[s - 1]
      val segmentSize = directory[s] - segmentOffset
      val segmentPos = directory[segments.size + s]

      val stepSize = Math.min(limit, segmentOffset + segmentSize) - pos
      val segmentBytePos = pos - segmentOffset + segmentPos
      // Each piece is built over segments[s] itself, spanning only the slice that belongs to this
      // range.
      val segment = Segment2(segments[s], segmentBytePos, segmentBytePos + stepSize,
        true, false)
      // An empty buffer gets the piece as a one-element circular list pointing to itself;
      // otherwise the piece is pushed onto the tail, head.prev.
      if (buffer.head == null) {
        segment.prev = segment
        segment.next = segment.prev
        buffer.head = segment.next
      } else {
        buffer.head!!.prev!!.push(segment)
      }

      pos += stepSize
      s++
    }

    // The size grows once, by the whole range, after all pieces are linked.
    buffer.size += byteCount
  }

  fun toByteArray2(): ByteArray {
    val result = ByteArray(size())
    var s = 0
    var pos = 0
    while (s < segments.size) {
      val segmentPos = directory[segments.size + s]
      val limit = directory[s]
      val segmentSize = limit - pos
      // With [3, 8, 2, 0], bytes 2 to 4 of array 0 go to 0 to 2, and bytes 0 to 4 of array 1 go to
      // 3 to 7.
      segments[s].copyInto(result, pos, segmentPos, segmentPos + segmentSize)
      pos = limit
      s++
    }
    return result
  }

  fun toByteString() = ByteString(toByteArray())

  override fun toString(): String = toByteString().toString()

  /**
   * Returns the index of the segment that contains the `pos`-th byte of data, found by a binary
   * search over the cumulative segment ends in the directory.
   */
  private fun segmentIndex(pos: Int): Int {
    // Searching for pos + 1 finds the first end above pos: with ends [3, 8], pos 3 searches 4,
    // misses with insertion point 1 and gives segment 1, while pos 2 hits index 0.
    val i = directory.binarySearch(pos + 1, 0, segments.size)
    return if (i >= 0) i else i.inv()
  }
}
