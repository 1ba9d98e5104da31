/* Stand-in for the auto image slider library (not served here): SliderAnimations, the slide transitions. */
package com.smarteist.autoimageslider;

public enum SliderAnimations {
    /**
     * This is the only value here, while the library's enum lists many transitions.
     */
    SIMPLETRANSFORMATION
}
