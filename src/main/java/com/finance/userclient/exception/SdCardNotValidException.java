/*
 * Checked exception carrying nothing beyond Exception's message and cause, each set through one of
 * four forwarding constructors, so throwing methods must declare it.
 */
package com.finance.userclient.exception;

public class SdCardNotValidException extends Exception {

	private static final long serialVersionUID = -5499911517665209427L;

	public SdCardNotValidException() {
		super();
	}

	public SdCardNotValidException(String detailMessage) {
		super(detailMessage);
	}

	public SdCardNotValidException(Throwable throwable) {
		super(throwable);
	}

	public SdCardNotValidException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}

}
