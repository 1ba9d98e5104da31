package imaging;

/**
 * Here only a holder for LoadedFrom. The class itself has no fields or methods.
 */
public final class ImageLoader {
   /** Where a decoded image came from. */
   public enum LoadedFrom {
      MEMORY,
      DISK,
      NETWORK
   }
}
