package cz.obroria.smartpos.utils;

import cz.obroria.smartpos.R;

import static cz.obroria.smartpos.SmartApplication.localize;

/**
 * State of a payment or reversal screen. The helpers accept null, as the bindings call them before
 * a state is set.
 */
public enum PaymentState {
    /**
     * Each state carries the string resource that getTitle shows.
     */
    INITIALIZING(R.string.TERMINAL_TEXT_WAIT),
    CARD_READ(R.string.TERMINAL_TEXT_CARD_PRESENT),
    ONLINE_OPERATION(R.string.TERMINAL_TEXT_ONLINE),
    SUCCESS(R.string.TERMINAL_TEXT_ACCEPTED),
    FAILED_TRANSACTION(R.string.TERMINAL_TEXT_DENIED),
    FAILED_NOT_CONNECTED(R.string.general_error_connection),
    FAILED_NO_NFC(R.string.TERMINAL_TEXT_NO_NFC);

    private final int titleId;

    PaymentState(int titleId) {
        this.titleId = titleId;
    }

    /**
     * Success or any failure ends the screen's flow. Null is not terminal.
     */
    public static boolean isTerminalState(PaymentState state) {
        return isSuccess(state) || isFailure(state);
    }

    /**
     * A new failure state must be listed here too, or it will not count as terminal.
     */
    public static boolean isFailure(PaymentState state) {
        return state == FAILED_TRANSACTION || state == FAILED_NOT_CONNECTED || state == FAILED_NO_NFC;
    }

    public static boolean isSuccess(PaymentState state) {
        return state == SUCCESS;
    }

    /**
     * Without NFC a retry cannot succeed.
     */
    public static boolean allowRetry(PaymentState state) {
        return state == FAILED_TRANSACTION || state == FAILED_NOT_CONNECTED;
    }

    public static String getTitle(PaymentState state) {
        // Null in, null out.
        return state != null ? localize(state.titleId) : null;
    }
}
