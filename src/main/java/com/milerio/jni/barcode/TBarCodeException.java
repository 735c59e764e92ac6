package com.milerio.jni.barcode;

/**
 * <p>
 * Basic <code>Exception</code> class for the TBarCode Java bindings.
 * </p>
 * 
 */
public class TBarCodeException extends Exception {

	private static final long serialVersionUID = 1L;

	/** Success. */
	public static final int ERR_OK = 0;

	/**
	 * ERR_OK is also the value when no code was supplied, so isErrorCodeSet is needed to tell an
	 * explicit ERR_OK from no code at all.
	 */
	private int m_nErrorCode;
	private boolean m_bErrorCodeSet;

	/**
	 * Constructor which sets an error message.
	 * 
	 * @param message
	 *            the error detail message.
	 */
	public TBarCodeException(String message) {
		super(message);
		m_nErrorCode = ERR_OK;
		m_bErrorCodeSet = false;
	}

	/**
	 * Constructor which sets an error message.
	 * 
	 * @param message
	 *            the error detail message.
	 * @param cause
	 *            the cause of the error if known.
	 */
	public TBarCodeException(String message, Throwable cause) {
		super(message, cause);
		m_nErrorCode = ERR_OK;
		m_bErrorCodeSet = false;
	}

	/** Supplies an explicit error code. */
	public TBarCodeException(String message, int errorCode) {
		super(message);
		m_nErrorCode = errorCode;
		// Only this constructor sets the flag, even when errorCode is ERR_OK.
		m_bErrorCodeSet = true;
	}

	/** @return the error code. */
	public int getErrorCode() {
		return m_nErrorCode;
	}

	/** @return if an explicit error code is set. */
	public boolean isErrorCodeSet() {
		return m_bErrorCodeSet;
	}
}
