package statement;

import java.util.List;

import model.AnnotatedMethod;
import model.Statement;

public class RunBeforesStatement extends Statement {
	public final Statement next;

	public final Object target;

	public final List<AnnotatedMethod> befores;

	public RunBeforesStatement(Statement next, List<AnnotatedMethod> befores,
			Object target) {
		this.next = next;
		this.befores = befores;
		this.target = target;
	}
	@Override
	public void evaluate() throws Throwable {
		// Befores run in list order. The first failure stops the rest, and next is never
		// evaluated.
		for (AnnotatedMethod before : befores) {
			before.invokeExplosively(target);
		}
		next.evaluate();
	}
}
