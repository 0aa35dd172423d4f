/*
 * Runs each before method in list order, then the wrapped statement. The first before method that
 * throws stops everything after it, including the statement.
 */
package statement;

import java.util.List;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.Statement;

public class RunBeforesStatement extends Statement {
	public final Statement next;

	public final Object target;

	public final List<FrameworkMethod> befores;

	public RunBeforesStatement(Statement next, List<FrameworkMethod> befores,
			Object target) {
		this.next = next;
		this.befores = befores;
		this.target = target;
	}
	@Override
	public void evaluate() throws Throwable {
		for (FrameworkMethod before : befores) {
			before.invokeExplosively(target);
		}
		next.evaluate();
	}
}
