/*
 * Declares a memberless final class that adds nothing beyond the implicit default constructor.
 */
package oms.mmc.lib_im.media;

public final class MediaUtils2 {

}
