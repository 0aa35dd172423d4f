/*
 * Returns the failure recorded by the given ActivityStack by calling its getFailure.
 */
package app.result;

public final class FastPathHelper {

	public static Throwable tryInternalFastPathGetFailure(ActivityStack future) {
		return future.getFailure();
	}

}
