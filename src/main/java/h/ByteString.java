package h;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

/** An immutable sequence of bytes, with hex, base64 and UTF-8 views. */
public class ByteString {
  static final char[] HEX_DIGITS =
      {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

  final byte[] data;
  /** Cached hash code; zero means not yet computed. */
  transient int hash;

  /** Takes {@code data} without copying it. */
  public ByteString(byte[] data) {
    // Callers must not change data afterwards, because this string would change with it.
    this.data = data;
  }

  public String utf8() {
    return new String(data, StandardCharsets.UTF_8);
  }

  public String base64() {
    return Base64.getEncoder().encodeToString(data);
  }

  public String hex() {
    char[] result = new char[data.length * 2];
    int c = 0;
    for (byte b : data) {
      // Bytes are signed, so the mask is needed. For example, 0xAB is -85, and >> 4 gives -6,
      // which & 0xf makes 10, the digit 'a'.
      result[c++] = HEX_DIGITS[(b >> 4) & 0xf];
      result[c++] = HEX_DIGITS[b & 0xf];
    }
    return new String(result);
  }

  /** Returns this when it holds no upper-case ASCII, otherwise a lower-cased copy. */
  public ByteString toAsciiLowercase() {
    for (int i = 0; i < data.length; i++) {
      byte c = data[i];
      if (c < 'A' || c > 'Z') continue;

      // Copy on the first upper-case byte, then lower-case the rest in the copy.
      byte[] lowercase = data.clone();
      // 'A' - 'a' is -32, so subtracting it adds 32. For example, 'Q' (81) becomes 'q' (113).
      lowercase[i++] = (byte) (c - ('A' - 'a'));
      for (; i < lowercase.length; i++) {
        c = lowercase[i];
        if (c < 'A' || c > 'Z') continue;
        lowercase[i] = (byte) (c - ('A' - 'a'));
      }
      return new ByteString(lowercase);
    }
    return this;
  }

  public ByteString substring(int beginIndex, int endIndex) {
    if (beginIndex < 0) throw new IllegalArgumentException("beginIndex < 0");
    if (endIndex > data.length) {
      throw new IllegalArgumentException("endIndex > length(" + data.length + ")");
    }
    if (endIndex < beginIndex) throw new IllegalArgumentException("endIndex < beginIndex");
    // The whole range returns this string with no copy.
    if (beginIndex == 0 && endIndex == data.length) return this;
    return new ByteString(Arrays.copyOfRange(data, beginIndex, endIndex));
  }

  public byte getByte(int pos) {
    return data[pos];
  }

  public int size() {
    return data.length;
  }

  public byte[] toByteArray() {
    // A copy, so changes to the result do not reach this string.
    return data.clone();
  }

  /** Returns the bytes this holds, without a copy. */
  public byte[] internalArray() {
    // The caller must not modify the returned array.
    return data;
  }

  /** Appends these bytes to {@code buffer} as one shared segment, without copying them. */
  public void write(Buffer buffer) {
    // Empty strings add no segment, so the buffer never gets an empty one.
    if (data.length == 0) return;
    // shared true and owner false mean the buffer may neither append to nor change this array,
    // because this string still holds it.
    Segment segment = new Segment(data, 0, data.length, true, false);
    if (buffer.head == null) {
      // A single segment links to itself in both directions.
      segment.prev = segment.next = segment;
      buffer.head = segment;
    } else {
      // head.prev is the last segment, so pushing after it appends at the end.
      buffer.head.prev.push(segment);
    }
    buffer.size += data.length;
  }

  public boolean rangeEquals(int offset, ByteString other, int otherOffset, int byteCount) {
    // Swaps sides so the bounds checks of the byte[] overload apply.
    return other.rangeEquals(otherOffset, this.data, offset, byteCount);
  }

  /** Out-of-range requests compare unequal rather than throwing. */
  public boolean rangeEquals(int offset, byte[] other, int otherOffset, int byteCount) {
    // Comparing against length - byteCount rather than offset + byteCount avoids int overflow for
    // large offsets.
    return offset >= 0 && offset <= data.length - byteCount
        && otherOffset >= 0 && otherOffset <= other.length - byteCount
        && Util.arrayRangeEquals(data, offset, other, otherOffset, byteCount);
  }

  @Override public boolean equals(Object o) {
    if (o == this) return true;
    return o instanceof ByteString && ((ByteString) o).size() == data.length
        && ((ByteString) o).rangeEquals(0, data, 0, data.length);
  }

  @Override public int hashCode() {
    int result = hash;
    // A hash that is really zero is recomputed on every call. A race between threads only repeats
    // the same computation.
    return result != 0 ? result : (hash = Arrays.hashCode(data));
  }

  @Override public String toString() {
    // Hex of the whole contents, so the string grows with the size.
    return "[size=" + size() + " hex=" + hex() + "]";
  }
}
