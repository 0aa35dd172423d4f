/*
 * Wraps another JUnit statement and passes only when that statement throws the expected type or a
 * subtype. It fails if the statement throws another type or completes normally.
 */
package statement;

import org.junit.runners.model.Statement;

import org.junit.internal.AssumptionViolatedException;

public class ExpectExceptionStatement extends Statement {

	public final Statement next;

	public final Class<? extends Throwable> expected;

	public ExpectExceptionStatement(Statement next,Class<? extends Throwable> expected) {
		this.next = next;
		this.expected = expected;
	}

	@Override
	public void evaluate() throws Exception {
		try {
			next.evaluate();
		}
		catch (AssumptionViolatedException e) {
			// Assumption failures are rethrown untouched so the test is reported as skipped
			// instead of being matched against the expected type.
			throw e;
		}
		catch (Throwable e) {
			if (!expected.isAssignableFrom(e.getClass())) {
				String message = "Unexpected exception, expected<"
						+ expected.getName() + "> but was<"
						+ e.getClass().getName() + ">";
				throw new Exception(message, e);
			}
			return;
		}
		// Reached only when the wrapped statement completed without throwing.
		throw new AssertionError("Expected exception: " + expected.getName());
	}
}
