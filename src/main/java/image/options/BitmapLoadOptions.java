/*
 * Bitmap options starting from ImageConfig's default pixel config and a sample size of 1.
 */
package image.options;

import android.graphics.Bitmap;

import imageconfig.ImageConfig;

public class BitmapLoadOptions extends BaseLoadOptions {

  public Bitmap.Config bitmapConfig = ImageConfig.DEFAULT_BITMAP_CONFIG;

  public int inSampleSize = 1;
}
