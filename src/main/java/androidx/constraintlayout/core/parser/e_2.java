/*
 * Holds one number from the parsed document. The number is parsed from the element's characters on
 * first read and cached in h, where NaN means not yet parsed. Both JSON outputs print whole values
 * without a fraction and other values as floats.
 */
package androidx.constraintlayout.core.parser;

/**
 * A representation of a number value
 * 一个数字类,用来转换Float,转换后返回float和int
 */
public class e_2 extends CLElement {
  /**
   * NaN marks "not parsed yet", so the first getFloat or getInt reads content() and later calls
   * reuse the cached value.
   */
  public float h = Float.NaN;

  public e_2(char[] content) {
    super(content);
  }

  public e_2(float data) {
    super(null);
    h = data;
  }

  public static CLElement allocate(char[] content) {
    return new e_2(content);
  }

  @Override
  public String toJSON() {
    float f = getFloat();
    int i = (int) f;
    // The (int) cast truncates, so equality holds only for whole values: 3.0 becomes 3 and prints
    // "3", while 2.5 becomes 2, fails the test and prints "2.5".
    if (i == f) {
      return "" + i;
    } else {
      return "" + f;
    }
  }

  @Override
  public String toFormattedJSON(int indent, int forceIndent) {
    StringBuilder json = new StringBuilder();
    addIndent(json, indent);

    float f = getFloat();
    int i = (int) f;
    if (i == f) {
      json.append(i);
    } else {
      json.append(f);
    }
    return json.toString();
  }

  public void putValue(float value) {
    this.h = value;
  }

  @Override
  public int getInt() {
    if (Float.isNaN(h)) {
      // Integer.parseInt accepts only integer text, so content such as "1.5" throws
      // NumberFormatException here, while getFloat would accept it.
      h = Integer.parseInt(content());
    }
    return (int) h;
  }

  @Override
  public float getFloat() {
    if (Float.isNaN(h)) {
      h = Float.parseFloat(content());
    }
    return h;
  }

  public boolean isInt() {
    float val = getFloat();
    return (((int) val) == val);
  }
}
