package h;

import java.io.Closeable;
import java.io.Flushable;

/**
 * A destination for bytes moved out of a Buffer. Flush pushes buffered data onward, and close
 * releases resources.
 */
public interface Sink extends Closeable, Flushable {
  /** Moves {@code byteCount} bytes from {@code source} into this sink. */
  void write(Buffer source, long byteCount);

  /** Pushes all buffered bytes to their final destination. */
  @Override void flush();

  /** Returns the timeout for this sink. */
  Timeout timeout();

  /** Releases the resources held by this sink. */
  @Override void close();
}
