package bytes

internal object Base64 {
  /**
   * Standard alphabet bytes, indexed by a 6-bit value; entries 62 and 63 are '+' and '/'.
   */
  val BASE64_MAP = encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").data

  init {
    // The URL-safe alphabet is encoded as well, but its result is not kept.
    encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_")
  }
}
