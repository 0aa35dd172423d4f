/*
 * Adds a quality defaulting to 50 and a maxSize starting at 0.
 */
package image.options;

public class ResizeOptions extends BitmapLoadOptions {
  public int quality = 50;

  public float maxSize;
}
