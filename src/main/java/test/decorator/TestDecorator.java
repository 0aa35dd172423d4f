package test.decorator;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestResult;

/**
 * A decorator for tests that delegates to the wrapped test.
 */
public class TestDecorator extends Assert implements Test {
	/**
	 * The wrapped test to which every call is delegated; it must not be null.
	 */
	public Test test;

	public TestDecorator(Test test) {
		this.test = test;
	}
	/**
	 * The basic run behaviour.
	 */
	public void basicRun(TestResult result) {
		// Subclasses override run to add behaviour around this delegation.
		test.run(result);
	}
	@Override
	public int countTestCases() {
		// Reports the wrapped test's count, so wrapping never changes the total.
		return test.countTestCases();
	}
	/**
	 * Returns the test to be run.
	 */
	public Test getTest() {
		return test;
	}
	@Override
	public void run(TestResult result) {
		basicRun(result);
	}
	@Override
	public String toString() {
		return test.toString();
	}
}
