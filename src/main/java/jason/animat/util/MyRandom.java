/*
 * Creates a new Random from a static seed that advances by a fixed step before each draw and is
 * reseeded once it reaches the cap.
 */
package jason.animat.util;

import java.util.Random;

/*每次调用都以递增变化的共享种子生成随机数*/
public class MyRandom {
    private static int maxran=9999999;//种子整数的上限值
    private static int ran=new Random().nextInt(maxran);//产生种子整数
    public static final int nextInt(int sl){
        changeRan();
        Random rd=new Random(ran);
        return rd.nextInt(sl);
    }
    public static final long nextLong(long start,long end){
        changeRan();
        Random rd=new Random(ran);
        long rdl=rd.nextLong();
        // Maps into [start, end): with start 10, end 15 and remainder -3, the result is 3+10=13.
        return Math.abs(rdl%(end-start))+start;
    }
    private static void changeRan() {
        if(ran<maxran){
            //用于随机种子整数的增益值
            ran+=734196;
        }else{
            ran=new Random().nextInt(maxran);
        }
    }
}
