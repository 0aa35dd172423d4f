/*
 * Runs one test method on the given instance. invokeExplosively rethrows the method's own
 * exception rather than a reflection wrapper.
 */
package statement;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.Statement;

public class InvokeMethodStatement extends Statement{
	public final FrameworkMethod method;
	public final Object target;

	public InvokeMethodStatement(FrameworkMethod method, Object target) {
		this.method = method;
		this.target = target;
	}

	@Override
	public void evaluate() throws Throwable {
		method.invokeExplosively(target);
	}
}
