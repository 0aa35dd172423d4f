package app.error;

/**
 * Holder of execution scope info.
 */
public interface ExecutionScopeHolder {
    /**
     * Returns whatever scope was last set, which may be null.
     */
    Object getExecutionScope();

    void setExecutionScope(Object executionScope);
}
