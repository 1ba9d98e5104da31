/*
 * Checks a byte string built over a three-segment buffer against a flat ByteString holding the
 * same 13 bytes. The tests cover reading single bytes, equality and hashing, range comparison,
 * text encodings and copies. They also check that writing it into another buffer links its segment
 * arrays rather than copying them.
 */
package h;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.nio.charset.StandardCharsets;
import org.junit.Test;

public final class SegmentedByteStringTest {
  private static final String TEXT = "Hello, World!";
  /**
   * The flat reference that every segmented result is compared with.
   */
  private final ByteString plain = new ByteString(TEXT.getBytes(StandardCharsets.UTF_8));

  /** "Hello, World!" over three segments: "Hello" at pos 2, ", Wor", "ld!" with 2 bytes past it. */
  private static Buffer buffer() {
    Buffer buffer = new Buffer();
    // The array holds 7 bytes, but only "Hello" from index 2 to 7 lies inside the segment.
    buffer.head = new Segment(bytes("xxHello"), 2, 7, false, true);
    // A single segment forms a circular list with itself before more are pushed.
    buffer.head.next = buffer.head.prev = buffer.head;
    buffer.head.push(new Segment(bytes(", Wor"), 0, 5, false, true))
        .push(new Segment(bytes("ld!yy"), 0, 3, false, true));
    buffer.size = 13;
    return buffer;
  }

  private static byte[] bytes(String s) {
    return s.getBytes(StandardCharsets.UTF_8);
  }

  @Test public void bytesAcrossSegments() {
    Buffer buffer = buffer();
    SegmentedByteString s = new SegmentedByteString(buffer, 13);
    assertEquals(3, s.segments.length);
    // Building the string must mark all three segments shared.
    assertTrue(buffer.head.shared && buffer.head.next.shared && buffer.head.prev.shared);
    assertEquals(13, s.size());
    for (int i = 0; i < 13; i++) assertEquals(TEXT.charAt(i), s.getByte(i));
    // Both one before the start and one past the end must throw.
    for (int pos : new int[] {-1, 13}) {
      try {
        s.getByte(pos);
        fail();
      } catch (ArrayIndexOutOfBoundsException expected) {
      }
    }
    assertEquals(10, new SegmentedByteString(buffer(), 10).size());
    try {
      // Asking for 14 bytes from a 13-byte buffer must throw.
      new SegmentedByteString(buffer(), 14);
      fail();
    } catch (ArrayIndexOutOfBoundsException expected) {
    }
  }

  @Test public void equalsAndRangeEquals() {
    SegmentedByteString s = new SegmentedByteString(buffer(), 13);
    assertTrue(s.equals(plain) && plain.equals(s));
    assertEquals(plain.hashCode(), s.hashCode());
    // Repeated so a second call, after any caching of the hash, gives the same value.
    assertEquals(plain.hashCode(), s.hashCode());
    assertNotEquals(s, new ByteString(bytes("Hello, World?")));
    assertNotEquals(s, new SegmentedByteString(buffer(), 12));
    // Compares "lo, Worl", which crosses all three segments.
    assertTrue(s.rangeEquals(3, plain, 3, 8));
    assertTrue(s.rangeEquals(4, bytes("_o, Wo_"), 1, 5));
    assertFalse(s.rangeEquals(4, bytes("_o, Wx_"), 1, 5));
    // Offset 10 plus 4 bytes runs past byte 13, so the range never matches.
    assertFalse(s.rangeEquals(10, bytes("ld!!"), 0, 4));
    assertFalse(s.rangeEquals(-1, bytes("Hello"), 0, 1));
    // Other offset 1 plus 5 bytes exceeds the 5-byte array.
    assertFalse(s.rangeEquals(0, bytes("Hello"), 1, 5));
    // Offset 9 plus 5 bytes reaches 14, one past the end.
    assertFalse(s.rangeEquals(9, plain, 9, 5));
  }

  @Test public void textAndCopies() {
    SegmentedByteString s = new SegmentedByteString(buffer(), 13);
    assertEquals(TEXT, s.utf8());
    assertEquals("48656c6c6f2c20576f726c6421", s.hex());
    assertEquals("SGVsbG8sIFdvcmxkIQ==", s.base64());
    assertEquals("hello, world!", s.toAsciiLowercase().utf8());
    assertEquals("o, Wo", s.substring(4, 9).utf8());
    assertEquals(plain.toString(), s.toString());
    assertArrayEquals(bytes(TEXT), s.toByteArray());
    assertArrayEquals(bytes(TEXT), s.internalArray());
    ByteString lower = new ByteString(bytes("abc"));
    // A string that is already lowercase is returned as the same object.
    assertSame(lower, lower.toAsciiLowercase());
  }

  @Test public void writeSharesSegments() {
    // The string covers 11 bytes, "Hello, Worl", so only 1 byte of the last segment is used.
    SegmentedByteString s = new SegmentedByteString(buffer(), 11);
    Buffer out = new Buffer();
    new ByteString(bytes(">")).write(out);
    s.write(out);
    assertEquals(12, out.size);
    StringBuilder text = new StringBuilder();
    int count = 0;
    Segment seg = out.head;
    do {
      text.append(new String(seg.data, seg.pos, seg.limit - seg.pos, StandardCharsets.UTF_8));
      assertTrue(seg.shared && !seg.owner && seg.next.prev == seg);
      count++;
      seg = seg.next;
    } while (seg != out.head);
    assertEquals(">Hello, Worl", text.toString());
    // The four segments hold ">", "Hello", ", Wor" and "l".
    assertEquals(4, count);
    // The middle segment's array is the same object as the string's, so writing did not copy it.
    assertSame(s.segments[1], out.head.next.next.data);
  }
}
