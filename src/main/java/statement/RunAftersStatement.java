/*
 * Runs the wrapped statement, then every after method in list order, even when the statement or an
 * earlier after method threw. All failures are collected and raised together through
 * MultipleFailureException.assertEmpty.
 */
package statement;

import java.util.ArrayList;
import java.util.List;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.Statement;

import org.junit.runners.model.MultipleFailureException;

public class RunAftersStatement extends Statement {
	public final Statement next;

	public final Object target;

	public final List<FrameworkMethod> afters;

	public RunAftersStatement(Statement next, List<FrameworkMethod> afters,
			Object target) {
		this.next = next;
		this.afters = afters;
		this.target = target;
	}

	@Override
	public void evaluate() throws Throwable {
		List<Throwable> errors = new ArrayList<Throwable>();
		try {
			next.evaluate();
		} catch (Throwable e) {
			// The finally block makes the after methods run even if recording the first error
			// fails.
			try {
				errors.add(e);
			} finally {
				for (FrameworkMethod after : afters) {
					try {
						after.invokeExplosively(target);
					} catch (Throwable e1) {
						errors.add(e1);
					}
				}
			}
			// The list holds at least the statement's error here, so this always throws.
			MultipleFailureException.assertEmpty(errors);

			// Skips the second loop so the after methods run only once.
			return;
		}

		for (FrameworkMethod after : afters) {
			try {
				after.invokeExplosively(target);
			} catch (Throwable e) {
				errors.add(e);
			}
		}
		MultipleFailureException.assertEmpty(errors);
	}
}
