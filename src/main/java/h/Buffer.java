package h;

/** A collection of bytes held in a circular, doubly-linked list of segments. */
public final class Buffer {
  /** The first segment, or null when empty; {@code head.prev} is the last one. */
  public Segment head;
  /**
   * Total readable bytes over all segments. write adds each segment's length here.
   */
  public long size;
}
