/*
 * Unchecked exception for SPDH processing errors; its four constructors pass message and cause
 * straight to RuntimeException, and SpdhTag throws it for bad tag lengths and for parent lookups
 * on FIDs.
 */
package cz.obroria.terminal.spdh;

/**
 * Runtime exception signalling an SPDH processing error.
 */
public class SpdhRuntimeException extends RuntimeException {

	private static final long serialVersionUID = -8943333195294578617L;

	public SpdhRuntimeException() {
	}

	public SpdhRuntimeException(String message) {
		super(message);
	}

	public SpdhRuntimeException(String message, Throwable cause) {
		super(message, cause);
	}

	public SpdhRuntimeException(Throwable cause) {
		super(cause);
	}

}
