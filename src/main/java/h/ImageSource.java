package h;

/** A source of encoded image bytes, handed back by a decoder in place of a bitmap. */
public interface ImageSource {
}
