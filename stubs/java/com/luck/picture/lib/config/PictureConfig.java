// Stand-in for PictureSelector 2.x's com.luck.picture.lib.config.PictureConfig (library not served): selection modes and request code.
package com.luck.picture.lib.config;

/**
 * Values passed to and back from the picker.
 */
public final class PictureConfig {
    /** One image; a tap returns it. */
    public static final int SINGLE = 1;
    /** Several images, ticked and then confirmed. */
    public static final int MULTIPLE = 2;
    /** Request code the app picks with (it also writes it as 188). */
    public static final int CHOOSE_REQUEST = 188;

    private PictureConfig() {
    }
}
