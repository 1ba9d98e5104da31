/*
 * Base class for image decoders, plus static helpers that size a bitmap decode.
 * buildDecodingOptions prepares the options for a bounds-only first pass. Once that pass fills
 * outWidth and outHeight, calculateInSampleSize picks a down-sampling factor and switches the
 * options to a full decode. Subclasses say which requests they can handle and return a
 * DecodeResult that holds either a decoded bitmap or an image source.
 */
package imaging;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.NetworkInfo;

import imaging.ImageLoader.LoadedFrom;
import h.ImageSource;

import java.io.IOException;
import java.util.Objects;

public abstract class BitmapDecoder {
   public static void computeSampleSize(int reqWidth, int reqHeight, int width, int height, BitmapFactory.Options options, ImageRequest request) {
      // Sampling is needed only when a side exceeds its target, and a zero target leaves that side
      // free. Example: 4000x3000 into 1000x1000 gives ratios 4 and 3, so centerInside picks 4 to
      // fit both sides, otherwise 3.
      boolean tooLarge = height > reqHeight || width > reqWidth;
      int sampleSize;
      if(tooLarge) {
         if(reqHeight == 0) {
            sampleSize = (int)Math.floor((float)width / reqWidth);
         } else if(reqWidth == 0) {
            sampleSize = (int)Math.floor((float)height / reqHeight);
         } else {
            int heightRatio = (int)Math.floor((float)height / reqHeight);
            int widthRatio = (int)Math.floor((float)width / reqWidth);
            if(request.centerInside) {
               sampleSize = Math.max(heightRatio, widthRatio);
            } else {
               // The smaller ratio can be 0, as for 1500x500 into 1000x1000 (ratios 0 and 1);
               // BitmapFactory treats an inSampleSize below 1 as 1.
               sampleSize = Math.min(heightRatio, widthRatio);
            }
         }
      } else {
         sampleSize = 1;
      }

      options.inSampleSize = sampleSize;
      // Clearing this after the bounds pass makes the next decode with these options return
      // pixels.
      options.inJustDecodeBounds = false;
   }

   public static void calculateInSampleSize(int reqWidth, int reqHeight, BitmapFactory.Options options, ImageRequest request) {
      computeSampleSize(reqWidth, reqHeight, options.outWidth, options.outHeight, options, request);
   }

   public static BitmapFactory.Options buildDecodingOptions(ImageRequest request) {
      boolean justBounds = request.needsBounds();
      boolean hasConfig = request.preferredConfig != null;

      // Returns null when no bounds pass, config or purgeable flag is needed, so callers must
      // accept null options.
      if(justBounds | hasConfig | request.purgeable) {
         BitmapFactory.Options options = new BitmapFactory.Options();
         options.inJustDecodeBounds = justBounds;
         options.inPurgeable = request.purgeable;
         options.inInputShareable = request.purgeable;
         if(hasConfig) {
            options.inPreferredConfig = request.preferredConfig;
         }

         return options;
      } else {
         return null;
      }
   }

   public abstract boolean canHandle(ImageRequest request);

   public abstract BitmapDecoder.DecodeResult decode(ImageRequest request, int networkPolicy) throws IOException;

   /**
    * Defaults for subclasses: no retries, no retry on a network change, and the memory cache is
    * never skipped.
    */
   public int getRetryCount() {
      return 0;
   }

   public boolean shouldRetry(boolean airplaneMode, NetworkInfo info) {
      return false;
   }

   public boolean canSkipMemoryCache() {
      return false;
   }

   public static final class DecodeResult {
      public final Bitmap bitmap;
      public final int exifOrientation;
      public final LoadedFrom loadedFrom;
      public final ImageSource source;

      public DecodeResult(ImageSource source, LoadedFrom loadedFrom) {
         this(null, Objects.requireNonNull(source, "source == null"), loadedFrom, 0);
      }

      /**
       * Breaking the rule throws AssertionError, and loadedFrom must also be non-null; the
       * source-only constructor sets exifOrientation to 0.
       */
      public DecodeResult(Bitmap bitmap, ImageSource source, LoadedFrom loadedFrom, int exifOrientation) {
         // exactly one of bitmap and source must be given
         if((bitmap != null) != (source != null)) {
            this.bitmap = bitmap;
            this.source = source;
            this.loadedFrom = Objects.requireNonNull(loadedFrom, "loadedFrom == null");
            this.exifOrientation = exifOrientation;
         } else {
            throw new AssertionError();
         }
      }
   }
}
