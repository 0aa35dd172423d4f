package oms.mmc.model;

/**
 * Points a user earned in the current 24-hour window, kept by EnterUtil in a serialized file.
 */
public class UserSourceCount implements java.io.Serializable {
	private long lastTime;
	private int count;
	private static final long serialVersionUID = 1L;

	public long getLastTime() {
		return lastTime;
	}

	public void setLastTime(long lastTime) {
		this.lastTime = lastTime;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}
}
