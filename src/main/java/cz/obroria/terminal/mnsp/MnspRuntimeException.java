/*
 * Unchecked exception for MNSP failures; the codec wraps checked HSM errors in it so they can pass
 * through serializer methods that declare only IOException.
 */
package cz.obroria.terminal.mnsp;

/**
 * MNSP runtime exception. Written as unchecked.
 */
public class MnspRuntimeException extends RuntimeException {

    private static final long serialVersionUID = 4114668577613927295L;

    public MnspRuntimeException() {
        super();
    }
    public MnspRuntimeException(String message) {
        super(message);
    }
    public MnspRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }
    public MnspRuntimeException(Throwable cause) {
        super(cause);
    }
}
