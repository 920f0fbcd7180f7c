/*
 * Throwable for item save failures that extends Error rather than Exception, so handlers that
 * catch Exception do not catch it.
 */
package me.galvatra.ultrawelcome.utils.exceptions;

public class ItemSaveException extends Error {

    private static final long serialVersionUID = 1L;

    public ItemSaveException() {
    }

    public ItemSaveException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }

    public ItemSaveException(String message, Throwable cause) {
        super(message, cause);
    }

    public ItemSaveException(String message) {
        super(message);
    }

    public ItemSaveException(Throwable cause) {
        super(cause);
    }
}
