package app.error;

/**
 * Abstract result of an operation.
 *
 * @param <T> the type of result
 */
public abstract class AbstractResult<T> {

}
