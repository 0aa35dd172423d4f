/*
 * Static forwards to MaxComparisons and OrderComparisons for choosing the larger of two values,
 * comparing two values, and getting natural-order or reverse-order comparators. It uses raw types;
 * null handling and ordering rules come from those classes.
 */
package util.compare;

import java.util.Comparator;

public final class ComparisonsKt extends ComparisonsBase {
   public static Comparable maxOf(Comparable a, Comparable b) {
      return MaxComparisons.maxOf(a, b);
   }

   public static int compareValues(Comparable a, Comparable b) {
      return OrderComparisons.compareValues(a, b);
   }

   public static Comparator reverseOrder() {
      return OrderComparisons.reverseOrder();
   }

   public static Comparator naturalOrder() {
      return OrderComparisons.naturalOrder();
   }
}
