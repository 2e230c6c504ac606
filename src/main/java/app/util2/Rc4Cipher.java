/*
 * RC4 stream cipher applied in place: a key schedule over an embedded key string permutes the box,
 * then the keystream is XORed into buf and buf is returned. State is fresh per call, so each call
 * restarts the keystream and the same call undoes its own output.
 */
package app.util2;

public class Rc4Cipher {
  public static byte[] crypt(byte[] buf) {
    Rc4State state = new Rc4State();
    {
      for (int i = 0; i < 256; i++) {
        state.sBox[i] = i;
      }
      state.outerIndex = 0;
      state.innerIndex = 0;
      int j = 0;
      int k = 0;
      // Any exception during key setup discards the state, and crypt then returns null without
      // touching buf.
      try {
        for (int i = 0; i < 256; i++) {
          j = (j
              + "QrMgt8GGYI6T52ZY5AnhtxkLzb8egpFn3j5JELI8H6wtACbUnZ5cc3aYTsTRbmkAkRJeYbtx92LPBWm7nBO9UIl7y5i5MQNmUZNf5QENurR5tGyo7yJ2G0MBjWvy6iAtlAbacKP0SwOUeUWx5dsBdyhxa7Id1APtybSdDgicBDuNjI0mlZFUzZSS9dmN8lBD0WTVOMz0pRZbR3cysomRXOO1ghqjJdTcyDIxzpNAEszN8RMGjrzyU7Hjbmwi6YNK"
              .charAt(k) + state.sBox[i]) % 256;
          int t = state.sBox[i];
          state.sBox[i] = state.sBox[j];
          state.sBox[j] = t;
          ++k;
          k %= 256;
        }
      } catch (Exception e) {
        state = null;
      }
    }
    if (state != null) {
      int i = state.outerIndex;
      int j = state.innerIndex;
      for (int n = 0; n < buf.length; n++) {
        i = (i + 1) % 256;
        j = (j + state.sBox[i]) % 256;
        int t = state.sBox[i];
        state.sBox[i] = state.sBox[j];
        state.sBox[j] = t;
        // The keystream byte is the box entry at the sum of the two swapped entries, mod 256.
        t = (state.sBox[i] + state.sBox[j]) % 256;
        buf[n] = (byte) (buf[n] ^ state.sBox[t]);
      }
      state.outerIndex = i;
      state.innerIndex = j;
      return buf;
    }
    return null;
  }

  public static class Rc4State {
    public int[] sBox = new int[256];
    public int outerIndex;
    public int innerIndex;
  }
}
