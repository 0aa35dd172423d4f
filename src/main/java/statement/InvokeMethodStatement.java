package statement;

import model.AnnotatedMethod;
import model.Statement;

public class InvokeMethodStatement extends Statement{
	public final AnnotatedMethod method;
	public final Object target;

	public InvokeMethodStatement(AnnotatedMethod method, Object target) {
		this.method = method;
		this.target = target;
	}

	@Override
	public void evaluate() throws Throwable {
		// Anything the method throws leaves evaluate directly.
		method.invokeExplosively(target);
	}
}
