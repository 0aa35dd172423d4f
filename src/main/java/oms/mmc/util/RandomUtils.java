/*
 * Static wrappers around one shared Random instance.
 */
package oms.mmc.util;

import java.util.Random;

public class RandomUtils {

    public static Random random = new Random();

    public static float nextFloat(float maxValue){

        return random.nextFloat()*maxValue;
    }

    public static int nextInt(int maxValue){

        return random.nextInt(maxValue);

    }

    public static long nextLong(long min,long max){

       // Result lies in [min, max), since the remainder's magnitude is below max - min; this
       // requires max > min.
       return min + Math.abs(random.nextLong()%(max-min));
    }
}
