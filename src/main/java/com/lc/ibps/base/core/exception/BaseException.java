/*
 * Unchecked exception that carries an integer status code, such as a StateEnum code, alongside its
 * message; getCode returns it.
 */
package com.lc.ibps.base.core.exception;

/**
 * 带状态码的基础异常.
 */
public class BaseException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	private final int code;

	public BaseException(int code, String message) {
		super(message);
		this.code = code;
	}

	public BaseException(int code, String message, Object... args) {
		super(message);
		this.code = code;
	}

	public int getCode() {
		return code;
	}
}
