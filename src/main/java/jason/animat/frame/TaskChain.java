/*
 * Keeps tasks in a doubly linked list behind a sentinel head and runs them in order until one
 * returns true from doTask. The sentinel stores its successor in the chain's nextTask field,
 * reports no prior task and its doTask always returns false. addOperateTask places a task before
 * the first one the comparator rejects, and setTaskOrder sets both links of every pair it joins.
 */
package jason.animat.frame;

import jason.animat.util.Operatable;

public class TaskChain<T extends TaskInterface> {
    private TaskInterface nextTask;
    /**
     * Called with {new task, existing task}; false puts the new task ahead of the existing one.
     */
    private Operatable.AstrictOperate<Boolean,TaskInterface[]> decideTask;
    private TaskInterface headTask;

    public TaskChain(Operatable.AstrictOperate<Boolean,TaskInterface[]> decideTask){
        this.decideTask=decideTask;
        headTask=new TaskInterface() {
            @Override
            public TaskInterface getNextTask() {
                return nextTask;
            }

            @Override
            public TaskInterface getPriorTask() {
                return null;
            }

            @Override
            public void setNextTask(TaskInterface t) {
                nextTask=t;
            }

            @Override
            public void setPriorTask(TaskInterface t) {

            }

            @Override
            public boolean doTask(int order) {
                return false;
            }
        };
    }

    public void doAllTask(){
        TaskInterface ht=headTask.getNextTask();
        // Positions count from 0 after the head; with A, B, C where B returns true, C never runs.
        for(int order=0;ht!=null&&!ht.doTask(order);ht=ht.getNextTask(),order++){

        }
    }

    private void setTaskOrder(TaskInterface thisTask,TaskInterface nextTask){
        thisTask.setNextTask(nextTask);
        if(nextTask!=null){
            nextTask.setPriorTask(thisTask);
        }
    }

    public void replaceTask(T thisTask,T reTask){
        if(reTask!=null){
            if(thisTask!=null){
                // reTask is bypassed but keeps its own links.
                setTaskOrder(reTask.getPriorTask(),thisTask);
                setTaskOrder(thisTask,reTask.getNextTask());
            }else{
                removeTask(reTask);
            }
        }
    }

    public void addOperateTask(T task){
        T newTask=task;
        TaskInterface ht=headTask;
        // If the comparator accepts every task, the loop ends with ht on the last one and the task
        // is appended; otherwise ht is the node just before tt.
        for(TaskInterface tt=ht.getNextTask();tt!=null;ht=tt,tt=ht.getNextTask()){
            if(!decideTask.asOperate(new TaskInterface[]{newTask, tt})){
                setTaskOrder(newTask,tt);
                break;
            }
        }
        setTaskOrder(ht,newTask);
    }

    private void removeTask(T tastk) {
        TaskInterface ta=tastk.getPriorTask();
        if(ta!=null){
            setTaskOrder(ta,tastk.getNextTask());
        }
        tastk.setNextTask(null);
        tastk.setPriorTask(null);
    }

    public TaskInterface getHeadTask(){
        return headTask;
    }
}
