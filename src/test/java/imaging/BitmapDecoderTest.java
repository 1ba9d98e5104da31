/*
 * Tests BitmapDecoder's sample-size rule, how an ImageRequest is turned into
 * BitmapFactory.Options, and both DecodeResult constructors with the checks on their arguments.
 * The sample helper sets outWidth and outHeight by hand in place of a bounds-only decode, so no
 * image data is read.
 */
package imaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import h.ImageSource;
import imaging.ImageLoader.LoadedFrom;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BitmapDecoderTest {
   /**
    * Passes the image size as already-decoded bounds and returns the sample size that
    * calculateInSampleSize writes into the options.
    */
   private static int sample(int reqW, int reqH, int w, int h, boolean centerInside) {
      ImageRequest request = new ImageRequest();
      request.centerInside = centerInside;
      BitmapFactory.Options options = new BitmapFactory.Options();
      options.inJustDecodeBounds = true;
      options.outWidth = w;
      options.outHeight = h;
      BitmapDecoder.calculateInSampleSize(reqW, reqH, options, request);
      // The bounds-only flag must be cleared so that the next decode with these options returns
      // pixels.
      assertFalse(options.inJustDecodeBounds);
      return options.inSampleSize;
   }

   @Test
   public void sampleSize() {
      // The expected values match the floored ratio of each side. For 4000x3000 against 1000x1000
      // the ratios are 4 and 3, giving 3 without centerInside and 4 with it. A zero requested side
      // leaves only the other ratio: 700/300 gives 2 and 5000/1000 gives 5. Images no larger than
      // the request, or with ratios below 2, keep 1.
      assertEquals(3, sample(1000, 1000, 4000, 3000, false));
      assertEquals(4, sample(1000, 1000, 4000, 3000, true));
      assertEquals(2, sample(300, 0, 700, 5000, false));
      assertEquals(5, sample(0, 1000, 100, 5000, false));
      assertEquals(1, sample(1000, 1000, 1000, 800, true));
      assertEquals(1, sample(1000, 1000, 1500, 1900, false));
   }

   @Test
   public void decodingOptions() {
      ImageRequest request = new ImageRequest();
      // A request with no target size and default fields yields no options at all.
      assertNull(BitmapDecoder.buildDecodingOptions(request));
      request.targetHeight = 200;
      BitmapFactory.Options options = BitmapDecoder.buildDecodingOptions(request);
      // Setting a target height turns on the bounds-only pass, so the size can be read before
      // sampling.
      assertTrue(options.inJustDecodeBounds);
      assertFalse(options.inPurgeable);
      assertEquals(Bitmap.Config.ARGB_8888, options.inPreferredConfig);
      request.targetHeight = 0;
      request.purgeable = true;
      request.preferredConfig = Bitmap.Config.RGB_565;
      options = BitmapDecoder.buildDecodingOptions(request);
      // Without a target size there is no bounds pass, yet options are still built for the
      // purgeable flags and the RGB_565 config.
      assertFalse(options.inJustDecodeBounds);
      assertTrue(options.inPurgeable && options.inInputShareable);
      assertSame(Bitmap.Config.RGB_565, options.inPreferredConfig);
   }

   @Test
   public void decodeResult() {
      // An empty anonymous subclass is enough, since only identity is checked.
      ImageSource source = new ImageSource() { };
      Bitmap bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
      BitmapDecoder.DecodeResult result = new BitmapDecoder.DecodeResult(source, LoadedFrom.DISK);
      assertSame(source, result.source);
      assertNull(result.bitmap);
      assertEquals(0, result.exifOrientation);
      result = new BitmapDecoder.DecodeResult(bitmap, null, LoadedFrom.NETWORK, 6);
      assertSame(bitmap, result.bitmap);
      assertEquals(6, result.exifOrientation);
      assertSame(LoadedFrom.NETWORK, result.loadedFrom);
      // Giving both a bitmap and a source, or neither, fails with AssertionError. A null source or
      // a null loadedFrom in the two-argument form fails with NullPointerException.
      expect(AssertionError.class, () -> new BitmapDecoder.DecodeResult(bitmap, source, LoadedFrom.DISK, 0));
      expect(AssertionError.class, () -> new BitmapDecoder.DecodeResult(null, null, LoadedFrom.DISK, 0));
      expect(NullPointerException.class, () -> new BitmapDecoder.DecodeResult(null, LoadedFrom.DISK));
      expect(NullPointerException.class, () -> new BitmapDecoder.DecodeResult(source, null));
   }

   /**
    * Requires the exact class, so a subclass of the expected type fails. Returning from the catch
    * is what skips the fail call.
    */
   private static void expect(Class<? extends Throwable> type, Runnable r) {
      try {
         r.run();
      } catch (Throwable t) {
         assertSame(type, t.getClass());
         return;
      }
      fail("expected " + type.getSimpleName());
   }
}
