package cz.obroria.smartterminallibrary.devices;

/**
 * The contactless reader's four status lights: none lit, idle, ready for a card, two steps of
 * progress, and done (card read).
 */
public enum LedState {
    /**
     * Order matters: changeGUI maps the kernel's state number to the value with that ordinal, 0 to
     * 5.
     */
    LEDS_NONE,
    LEDS_IDLE,
    LEDS_READY,
    LEDS_PROGRESS1,
    LEDS_PROGRESS2,
    LEDS_DONE
}
