/*
 * Holds the two fixed strings that ShareActivity joins with a space into the text sent alongside a
 * shared image.
 */
package com.galsania.indiandressphotosuit;

/**
 * The text that goes with a shared image.
 */
class ShareConstants {
    static final String shareMessage = "Made with this photo app, get it here:";
    static final String shareLink = "https://play.google.com/store/apps/details?id=com.galsania.indiandressphotosuit";
}
