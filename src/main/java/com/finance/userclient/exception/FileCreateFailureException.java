/*
 * Checked exception with no behavior of its own: its four constructors forward an optional message
 * and cause to Exception, so callers must catch or declare it.
 */
package com.finance.userclient.exception;

public class FileCreateFailureException extends Exception {
	private static final long serialVersionUID = -5076198159595208735L;

	public FileCreateFailureException() {
		super();
	}

	public FileCreateFailureException(String detailMessage) {
		super(detailMessage);
	}

	public FileCreateFailureException(Throwable throwable) {
		super(throwable);
	}

	public FileCreateFailureException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}

}
