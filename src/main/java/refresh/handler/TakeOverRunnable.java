/*
 * A Runnable that takeOver runs at most once until reset. After resume sets state 2, later
 * takeOver calls replay resumeAction instead.
 */
package refresh.handler;

/**
 * 接管 runnable
 */
public abstract class TakeOverRunnable implements Runnable {
	public byte state=0;
	public Runnable resumeAction;

	public void reset(){
		state = 0;
	}
	
	/**
	 * 继续处理，或者接管
	 */
	public void takeOver(){
		takeOver(null);
	}
	
	/**
	 * 接管
	 */
	public void takeOver(Runnable resumeAction){
		if (resumeAction!=null) {
			this.resumeAction=resumeAction;
		}
		// In state 1, started but not yet resumed, takeOver does nothing.
		if (state==0) {
			state = 1;
			run();
		}
		else if (state==2) {
			resume();
		}
	}
	
	public void resume(){
		if (resumeAction!=null) {
		resumeAction.run();
		}
		state=2;
	}

	/**
	 * 设置恢复时执行的行为
	 */
	public void setResumeAction(Runnable resumeAction) {
		this.resumeAction=resumeAction;
	}

}
