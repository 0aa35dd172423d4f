// Stand-in for greenDAO 2 (de.greenrobot, not served): the exception its DAOs throw.
package de.greenrobot.dao;

public class DaoException extends RuntimeException {
    public DaoException() {
    }

    public DaoException(String message) {
        super(message);
    }

    public DaoException(String message, Throwable cause) {
        super(message, cause);
    }

    public DaoException(Throwable cause) {
        super(cause);
    }
}
