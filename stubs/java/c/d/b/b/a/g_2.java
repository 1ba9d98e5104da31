/* Stand-in for the AdMob SDK (not served here): AdSize, a banner's size. */
package c.d.b.b.a;

public class g_2 {
    /** The 320x50 banner. */
    public static final g_2 f = new g_2(320, 50);

    public final int width;
    public final int height;

    public g_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
