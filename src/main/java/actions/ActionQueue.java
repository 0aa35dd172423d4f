/*
 * Runs PendingAction objects one at a time, each starting only after the previous one's duration
 * has passed on the handler's thread. enqueue drops skippable actions, runs an eligible action 4
 * directly, and otherwise posts add to the handler. add starts the head only when the queue goes
 * from empty to one item. runHead runs the head, and scheduleRemoval polls it after its delay and
 * starts the next, so the queue's head is always the action currently in progress.
 */
package actions;

import android.os.Handler;
import android.os.Looper;

import fragment2.NoticeEntity;
import fragment2.SupportFragment2;

import java.util.LinkedList;
import java.util.Queue;

public class ActionQueue {

    // 动画队列
    public Queue<PendingAction> queue;

    /**
     * enqueue and scheduleRemoval change the queue only from runnables posted to this handler.
     */
    public Handler handler;

    public ActionQueue(Handler handler) {
        queue = new LinkedList();
        this.handler = handler;
    }

    public void enqueue(final PendingAction action) {
        if (isSkippable(action)) {
            return;
        }

        // action 4 runs at once when nothing is queued and we are on the main thread
        if (action.action == 4
                && this.queue.isEmpty()
                && Thread.currentThread() == Looper.getMainLooper().getThread()) {
            action.run();
            return;
        }

        this.handler.post(new Runnable() {
            @Override
            public void run() {
                // Adding through a post keeps queue changes in the order the posts reach the
                // handler's looper.
                add(action);
            }
        });
    }

    public final void add(PendingAction action) {
        this.queue.add(action);
        // Only the item that fills an empty queue starts a run: adding A gives size 1 and runs A,
        // while adding B next gives size 2 and B waits for A's removal.
        if (this.queue.size() == 1) {
            runHead();
        }
    }

    // action 3 is dropped while an action 1 is at the head of the queue
    public final boolean isSkippable(PendingAction action) {
        if (action.action == 3) {
            PendingAction head = this.queue.peek();
            return head != null && head.action == 1;
        } else {
            return false;
        }
    }

    public final void runHead() {
        if (this.queue.isEmpty()) {
            return;
        }
        PendingAction action = this.queue.peek();
        action.run();
        // The head stays queued while it runs, so isSkippable and add still see it until its delay
        // ends.
        scheduleRemoval(action);
    }

    public final void scheduleRemoval(final PendingAction action) {
        if (action.action == 1) {
            // wait for the exit animation of the top fragment
            SupportFragment2 topFragment = NoticeEntity.getBackStackTopFragment(action.fragmentManager);
            // Without a top fragment the wait falls back to 300 ms.
            action.duration = topFragment == null ? 300L : topFragment.getSupportDelegate().getExitAnimDuration();
        }
        this.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Removes the finished head; runHead then starts the next action or returns if the
                // queue is empty.
                queue.poll();
                runHead();
            }
        }, action.duration);
    }

}
