/*
 * Declares what a host activity exposes to support fragments: its delegate, fragment transition
 * animators, touch dispatch, extra child-fragment transactions, deferred tasks and back-press
 * handling.
 */
package fragment2;

import android.view.MotionEvent;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public interface SupportFragmentHost {

    me.yokeyword.fragmentation.SupportActivityDelegate getSupportDelegate();

    FragmentAnimator onCreateFragmentAnimator();

    /**
     * Returns the animator currently in use, which setFragmentAnimator replaces.
     */
    FragmentAnimator getFragmentAnimator();

    void setFragmentAnimator(FragmentAnimator fragmentAnimator);


    boolean dispatchTouchEvent(MotionEvent ev);

    /**
     * 加入额外(子Fragment界面跳转)事务操作
     */
    me.yokeyword.fragmentation.ExtraTransaction extraTransaction();

    /**
     * 投递一个待执行的任务
     */
    void post(Runnable runnable);

     void onBackPressed() ;

    /**
     * 处理回退事件
     */
     void onBackPressedSupport();

}
