/*
 * Evaluating it rethrows the stored error unchanged, so the test fails with it.
 */
package statement;

import org.junit.runners.model.Statement;

public class ThrowStatement extends Statement{

	public final Throwable error;

	public ThrowStatement(Throwable error) {
		this.error = error;
	}

	@Override
	public void evaluate() throws Throwable {
		throw error;
	}
}
