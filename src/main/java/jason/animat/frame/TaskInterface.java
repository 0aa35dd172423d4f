/*
 * Declares a task run with its position in a chain, plus doubly linked neighbours.
 */
package jason.animat.frame;

public interface TaskInterface {
    boolean doTask(int taskOrder);
    TaskInterface getNextTask();
    TaskInterface getPriorTask();
    void setNextTask(TaskInterface e);
    void setPriorTask(TaskInterface e);
}
