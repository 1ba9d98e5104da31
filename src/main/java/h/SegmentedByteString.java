/*
 * Presents bytes spread across a buffer's segment arrays as one immutable ByteString without
 * copying them. The constructor walks the buffer's segment chain, keeps each segment's backing
 * array and marks that segment shared. It records in directory where each piece ends in this
 * string's positions and where it starts inside its own array. Random access, comparison, hashing
 * and copying map a logical position to a segment by binary search over the first half of
 * directory. Operations that need contiguous bytes, such as the encodings, substring and toString,
 * first copy everything into a plain ByteString through toByteString.
 */
package h;

import java.util.Arrays;

public final class SegmentedByteString extends ByteString {
  /**
   * Backing arrays taken directly from the buffer's segments, in buffer order; only the range
   * described by directory belongs to this string.
   */
  public final transient byte[][] segments;

  /** Cumulative end offset of each segment, followed by each segment's start position. */
  public final transient int[] directory;

  /**
   * Requires byteCount to be within buffer.size. Two passes are needed because the array sizes
   * depend on the segment count. Example: segments holding 5, 3 and 4 readable bytes with
   * byteCount 10 give directory {5, 8, 10, pos0, pos1, pos2}, and the last end is capped at 10
   * even though 12 bytes are available.
   */
  public SegmentedByteString(Buffer buffer, int byteCount) {
    super(null);
    Util.checkOffsetAndCount(buffer.size, 0, byteCount);

    // Walk through the buffer to count how many segments we'll need.
    int offset = 0;
    int segmentCount = 0;
    for (Segment s = buffer.head; offset < byteCount; s = s.next) {
      if (s.limit == s.pos) {
        throw new AssertionError("s.limit == s.pos"); // Empty segment.
      }
      offset += s.limit - s.pos;
      segmentCount++;
    }

    // Walk through the buffer again to assign segments and build the directory.
    segments = new byte[segmentCount][];
    directory = new int[segmentCount * 2];
    offset = 0;
    int segmentIndex = 0;
    for (Segment s = buffer.head; offset < byteCount; s = s.next) {
      segments[segmentIndex] = s.data;
      offset += s.limit - s.pos;

      // Despite sharing more bytes, only report having up to byteCount.
      if (offset > byteCount) {
        offset = byteCount;
      }
      directory[segmentIndex] = offset;
      directory[segments.length + segmentIndex] = s.pos;

      // Marking the segment shared records in the buffer that its array is now also referenced by
      // this string.
      s.shared = true;
      segmentIndex++;
    }
  }

  @Override public String base64() {
    return toByteString().base64();
  }

  @Override public boolean equals(Object o) {
    if (o == this) return true;
    return o instanceof ByteString && ((ByteString) o).size() == size()
        && rangeEquals(0, (ByteString) o, 0, size());
  }

  @Override public byte getByte(int pos) {
    Util.checkOffsetAndCount(directory[segments.length - 1], pos, 1);
    // Example with ends {5, 8, 10}: pos 6 is in segment 1, whose logical start is 5, so the byte
    // is read at index 1 past that segment's start position.
    int segment = segment(pos);
    int segmentOffset = segment == 0 ? 0 : directory[segment - 1];
    int segmentPos = directory[segments.length + segment];
    return segments[segment][pos - segmentOffset + segmentPos];
  }

  @Override public String hex() {
    return toByteString().hex();
  }

  @Override public int hashCode() {
    int result = hash;
    // A cached value of zero means not yet computed, so the hash is rebuilt whenever the content
    // itself hashes to zero.
    if (result != 0) return result;

    result = 1;
    for (int s = 0, segmentCount = segments.length; s < segmentCount; s++) {
      byte[] segment = segments[s];
      int segmentPos = directory[segmentCount + s];
      int segmentLimit = directory[s];
      // Each segment contributes its length (its end minus the previous end) starting at its own
      // pos, which gives the same 31-multiplier result as hashing the bytes as one contiguous
      // array.
      for (int i = segmentPos, len = (segmentLimit - (s == 0 ? 0 : directory[s - 1]) + segmentPos);
          i < len; i++) {
        result = 31 * result + segment[i];
      }
    }
    hash = result;
    return result;
  }

  @Override public byte[] internalArray() {
    return toByteArray();
  }

  @Override public boolean rangeEquals(int offset, ByteString other,
      int otherOffset, int byteCount) {
    // Rejects a range that runs past this string's end; a zero byteCount at a valid offset returns
    // true without comparing anything.
    if (offset < 0 || offset > size() - byteCount) return false;

    for (int s = segment(offset); byteCount > 0; s++) {
      int segmentOffset = s == 0 ? 0 : directory[s - 1];
      int segmentStart = directory[segments.length + s];
      // This reduces to directory[s] - offset, the bytes left in segment s from offset, capped at
      // the bytes still to compare.
      int segmentLen = Math.min(byteCount, (segmentOffset + (directory[s] - segmentOffset))
          - offset);
      int segmentOffsetInReturned = offset - segmentOffset;
      if (!other.rangeEquals(otherOffset, segments[s],
          segmentStart + segmentOffsetInReturned, segmentLen)) {
        return false;
      }
      offset += segmentLen;
      otherOffset += segmentLen;
      byteCount -= segmentLen;
    }
    return true;
  }

  @Override public boolean rangeEquals(
      int offset, byte[] other, int otherOffset, int byteCount) {
    if (offset < 0 || offset > size() - byteCount
        || otherOffset < 0 || otherOffset > other.length - byteCount) {
      return false;
    }

    for (int s = segment(offset); byteCount > 0; s++) {
      int segmentOffset = s == 0 ? 0 : directory[s - 1];
      int segmentStart = directory[segments.length + s];
      int segmentLen = Math.min(byteCount, (segmentOffset + (directory[s] - segmentOffset))
          - offset);
      int segmentOffsetInReturned = offset - segmentOffset;
      if (!Util.arrayRangeEquals(segments[s], segmentStart + segmentOffsetInReturned,
          other, otherOffset, segmentLen)) {
        return false;
      }
      offset += segmentLen;
      otherOffset += segmentLen;
      byteCount -= segmentLen;
    }
    return true;
  }

  @Override public int size() {
    return directory[segments.length - 1];
  }

  @Override public ByteString substring(int beginIndex, int endIndex) {
    return toByteString().substring(beginIndex, endIndex);
  }

  @Override public ByteString toAsciiLowercase() {
    return toByteString().toAsciiLowercase();
  }

  @Override public byte[] toByteArray() {
    // pos tracks each segment's logical start, so segmentLimit - pos is that segment's length and
    // also its copy size.
    byte[] result = new byte[directory[segments.length - 1]];
    for (int s = 0, segmentCount = segments.length, pos = 0; s < segmentCount; s++) {
      int segmentPos = directory[segmentCount + s];
      int segmentLimit = directory[s];
      System.arraycopy(segments[s], segmentPos, result, pos, segmentLimit - pos);
      pos = segmentLimit;
    }
    return result;
  }

  @Override public String utf8() {
    return toByteString().utf8();
  }

  @Override public void write(Buffer buffer) {
    int offset = 0;
    for (int s = 0, segmentCount = segments.length; s < segmentCount; s++) {
      int segmentPos = directory[segmentCount + s];
      int segmentLimit = directory[s];
      int byteCount = segmentLimit - offset;

      // New segments reuse the shared arrays and are pushed onto the tail of the circular list; an
      // empty buffer instead gets a self-linked head.
      Segment segment =
          new Segment(segments[s], segmentPos, segmentPos + byteCount, true, false);
      if (buffer.head == null) {
        segment.prev = segment.next = segment;
        buffer.head = segment;
      } else {
        buffer.head.prev.push(segment);
      }
      offset = segmentLimit;
    }
    // The buffer's size grows once by the total copied, which ends equal to size().
    buffer.size += offset;
  }

  /** Returns the index of the segment that holds the byte at {@code pos}. */
  public final int segment(int pos) {
    // The key is pos + 1 because directory holds exclusive ends. With ends {5, 8, 10}, pos 4 finds
    // 5 at index 0; pos 5 misses with insertion point 1, which ~i recovers.
    int i = Arrays.binarySearch(directory, 0, segments.length, pos + 1);
    return i >= 0 ? i : ~i;
  }

  public final ByteString toByteString() {
    return new ByteString(toByteArray());
  }

  @Override public String toString() {
    return toByteString().toString();
  }
}
