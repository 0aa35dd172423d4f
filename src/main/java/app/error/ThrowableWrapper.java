/*
 * Pairs a Throwable with a fixed flag for hiding error UI and a mutable execution scope. Callers
 * attach the scope after construction through the ExecutionScopeHolder methods.
 */
package app.error;

/**
 * Wraps throwable object to have execution scope.
 */
public class ThrowableWrapper implements ExecutionScopeHolder {

    /**
     * This stays null until setExecutionScope runs or the public field is assigned directly.
     */
    public Object executionScope;
    public final Throwable throwable;
    public final boolean suppressErrorUi;

    /**
     * The one-argument form always leaves suppressErrorUi false.
     */
    public ThrowableWrapper(Throwable t) {
        this.throwable = t;
        this.suppressErrorUi = false;
    }

    @Override
    public Object getExecutionScope() {
        return executionScope;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public boolean isSuppressErrorUi() {
        return suppressErrorUi;
    }

    @Override
    public void setExecutionScope(Object executionScope) {
        this.executionScope = executionScope;
    }

    public ThrowableWrapper(Throwable t, boolean suppressErrorUi) {
        this.throwable = t;
        this.suppressErrorUi = suppressErrorUi;
    }

}
