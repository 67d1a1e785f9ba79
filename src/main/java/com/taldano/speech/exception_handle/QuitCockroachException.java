/*
 * Unchecked exception, visible only within its package, that carries a message and nothing else.
 */
package com.taldano.speech.exception_handle;

final class QuitCockroachException extends RuntimeException {
    public QuitCockroachException(String message) {
        super(message);
    }

}
