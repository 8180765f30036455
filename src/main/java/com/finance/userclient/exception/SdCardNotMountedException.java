/*
 * Checked exception whose constructors only pass a message, a cause, both or neither up to
 * Exception; the fixed serialVersionUID keeps its serialized form stable.
 */
package com.finance.userclient.exception;

public class SdCardNotMountedException extends Exception {
	private static final long serialVersionUID = -7194616733196800372L;

	public SdCardNotMountedException() {
		super();
	}

	public SdCardNotMountedException(String detailMessage) {
		super(detailMessage);
	}

	public SdCardNotMountedException(Throwable throwable) {
		super(throwable);
	}

	public SdCardNotMountedException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}

}
