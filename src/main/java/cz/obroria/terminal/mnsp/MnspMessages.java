package cz.obroria.terminal.mnsp;

/**
 * Types of expected Mnsp messages.
 */
public enum MnspMessages {
    /**
     * Selects the command for MnspFactory.create: ACK gives ACK and NACK gives NAK.
     */
    ACK,
    NACK
}
