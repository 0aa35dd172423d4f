/*
 * Holds the settings for one highlighted stretch of text: colour, what to match or which position
 * range to cover, the style kind, and the superscript/subscript and click options. It is a plain
 * mutable value with a getter and setter for every field. It applies nothing itself, and none of
 * the setters check ranges or combinations.
 */
package text.span;

import android.graphics.Color;

/**
 * Description 文本高亮样式，需要将文本，高亮样式，全部一下子打进来
 */
public class HighlightStyle {

  public int color;//文本颜色值，或者资源id
  public String matchStr;//匹配的字符到此结束。匹配的字符开始,需要将其作为整个字符处理
  public boolean matchEverySameStr;//匹配每一个相同的字符串
  public int startPosition;//开始位置
  public int endPosition;//结束位置
  public int styleType;//类型（设置字体颜色，字体背景，上下标,可点击）
  public float superTextScale;//上下标字体缩放比例
  public int superTextSize;//上下标字体大小
  public int superTextBackgroundColor;//上下标背景色
  public boolean enableClick;//是否可以点击,默认不可点击
  public boolean enableClickUnderline;//点击事件，是否添加下划线，默认不添加
  public boolean enableSetType;//默认支持设置类型

  /**
   * Defaults: white text, empty match string, zero start and end, and no click handling;
   * superTextSize is not set and stays 0.
   */
  public HighlightStyle() {
    color = Color.WHITE;
    matchStr = "";
    matchEverySameStr = false;
    startPosition = 0;
    endPosition = 0;
    // A new style starts at -1 until setStyleType gives it another value.
    styleType = -1;
    superTextScale = 1.0f;
      // Color.parseColor turns the six-digit hex string into an ARGB int with full alpha.
      superTextBackgroundColor = Color.parseColor("#74E1FF");
    enableClick = false;
    enableClickUnderline = false;
    enableSetType = true;
  }

  public boolean isEnableClick() {
    return enableClick;
  }

  public void setEnableClick(boolean enableClick) {
    this.enableClick = enableClick;
  }

  public boolean isEnableClickUnderline() {
    return enableClickUnderline;
  }

  public void setEnableClickUnderline(boolean enableClickUnderline) {
    this.enableClickUnderline = enableClickUnderline;
  }

  public boolean isMatchEverySameStr() {
    return matchEverySameStr;
  }

  public void setMatchEverySameStr(boolean matchEverySameStr) {
    this.matchEverySameStr = matchEverySameStr;
  }

  public int getStartPosition() {
    return startPosition;
  }

  public void setStartPosition(int startPosition) {
    this.startPosition = startPosition;
  }

  public int getEndPosition() {
    return endPosition;
  }

  /**
   * endPosition is not checked against startPosition or any text length here.
   */
  public void setEndPosition(int endPosition) {
    this.endPosition = endPosition;
  }

  public int getColor() {
    return color;
  }

  public void setColor(int color) {
    this.color = color;
  }

  public String getMatchStr() {
    return matchStr;
  }

  /**
   * A null match string is accepted as is; the constructor's default is the empty string.
   */
  public void setMatchStr(String matchStr) {
    this.matchStr = matchStr;
  }

  public int getStyleType() {
    return styleType;
  }

  public void setStyleType(int styleType) {
    this.styleType = styleType;
  }

  public float getSuperTextScale() {
    return superTextScale;
  }

  public void setSuperTextScale(float superTextScale) {
    this.superTextScale = superTextScale;
  }

  public int getSuperTextSize() {
    return superTextSize;
  }

  public void setSuperTextSize(int superTextSize) {
    this.superTextSize = superTextSize;
  }

  public int getSuperTextBackgroundColor() {
    return superTextBackgroundColor;
  }

  public void setSuperTextBackgroundColor(int superTextBackgroundColor) {
    this.superTextBackgroundColor = superTextBackgroundColor;
  }

  public boolean isEnableSetType() {
    return enableSetType;
  }

  public void setEnableSetType(boolean enableSetType) {
    this.enableSetType = enableSetType;
  }
}
