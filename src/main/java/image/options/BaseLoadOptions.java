/*
 * Base for image load options; clone gives a shallow field-by-field copy.
 */
package image.options;

public abstract class BaseLoadOptions implements Cloneable {

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }
}
