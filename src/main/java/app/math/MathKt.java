/*
 * Exposes the constants E and PI and forwards getSign and the rounding calls for int, long, double
 * and float arguments unchanged to the inherited MathBase methods, adding no logic of its own.
 */
package app.math;

public final
class MathKt extends MathBase
 {
  public static final
 double E = 2.718281828459045D;
  public static final
 double PI = 3.141592653589793D;

  public static
 int getSign(int value){
   return MathBase.getSign(value);
 }

  public static
 int roundToInt(double value){
   return MathBase.roundToInt(value);
 }

  public static
 long roundToLong(double value){
   return MathBase.roundToLong(value);
 }

  public static
 int getSign(long value){
   return MathBase.getSign(value);
 }

  public static
 long roundToLong(float value){
   return MathBase.roundToLong(value);
 }

}
