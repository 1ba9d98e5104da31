package imaging;

import android.graphics.Bitmap;

/** What to decode an image into: target size, scaling and bitmap options. */
public class ImageRequest {
   public int targetWidth;
   public int targetHeight;
   public boolean centerInside;
   public boolean purgeable;
   public Bitmap.Config preferredConfig;

   /** True when a target size is asked, so the image's bounds must be read first. */
   public boolean needsBounds() {
      // Either side alone is enough: 0 by 150 needs bounds, while 0 by 0 needs none.
      return targetWidth != 0 || targetHeight != 0;
   }
}
