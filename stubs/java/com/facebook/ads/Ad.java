/* Stand-in for the Audience Network SDK (not served here): Ad, what the listeners get back. */
package com.facebook.ads;

public interface Ad {
}
