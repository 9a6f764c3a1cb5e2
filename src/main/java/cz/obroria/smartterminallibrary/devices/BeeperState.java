package cz.obroria.smartterminallibrary.devices;

/**
 * The reader's tones: success when the card has been read, alert when it failed.
 */
public enum BeeperState {
    /**
     * Order matters: changeGUI picks the value by its ordinal, 0 for success and 1 for alert.
     */
    BEEPER_SUCCESS,
    BEEPER_ALERT
}
