package com.value.exception;

/**
 * 业务异常, unchecked so that methods without a throws clause can raise it.
 */
public class BusinessException extends RuntimeException {

    public BusinessException(String message) {
        super(message);
    }
}
