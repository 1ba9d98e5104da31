package h;

/** A segment of a Buffer: the bytes of {@code data} in [pos, limit), linked to its neighbours. */
public final class Segment {
  public final byte[] data;
  /** The next byte to read. */
  public int pos;
  /** The first byte free to write. */
  public int limit;
  /** True when other segments or byte strings use the same data array. */
  public boolean shared;
  /** True when this segment owns the array and may append to it. */
  public boolean owner;
  public Segment next;
  public Segment prev;

  public Segment(byte[] data, int pos, int limit, boolean shared, boolean owner) {
    this.data = data;
    this.pos = pos;
    this.limit = limit;
    this.shared = shared;
    this.owner = owner;
  }

  /** Inserts {@code segment} after this one in the circular list and returns it. */
  public Segment push(Segment segment) {
    // This also works for a one-element ring, where next is this segment.
    segment.prev = this;
    segment.next = next;
    // The old next's prev is set before next is replaced. Swapping these two lines would lose the
    // link.
    next.prev = segment;
    next = segment;
    return segment;
  }
}
