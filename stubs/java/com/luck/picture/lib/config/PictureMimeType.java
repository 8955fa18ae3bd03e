// Stand-in for PictureSelector 2.x's com.luck.picture.lib.config.PictureMimeType (library not served): kinds of media to pick.
package com.luck.picture.lib.config;

/**
 * Media kinds the picker lists; the stand-in lists images.
 */
public final class PictureMimeType {

    private PictureMimeType() {
    }

    public static int ofImage() {
        return 1;
    }
}
