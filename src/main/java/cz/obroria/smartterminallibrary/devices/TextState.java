package cz.obroria.smartterminallibrary.devices;

/**
 * Texts the reader asks the screen to show; the ids are those of the app's TerminalTextEnum,
 * which maps each to its string resource.
 */
public enum TextState {
    TEXT_NONE(0),
    TEXT_READY(1),
    TEXT_READ_OK(2),
    TEXT_ONE_CARD(3),
    TEXT_OTH_CARD(4),
    TEXT_OTH_IFACE(5),
    TEXT_PHONE(6),
    TEXT_ONLINE(7),
    TEXT_CARD_PRESENT(8),
    TEXT_TAP_AGAIN(9),
    TEXT_WAIT(10),
    TEXT_ACCEPTED(11),
    TEXT_DENIED(12),
    /**
     * Ids from 240 up are the library's own texts, which Terminal shows; the lower ones come from
     * the kernel through changeGUI.
     */
    TEXT_KERNEL_NOT_ACCESS(240),
    TEXT_KERNEL_NOT_INIT(241),
    TEXT_KERNEL_FAILED(242),
    TEXT_NO_NFC(243),
    TEXT_UNSUPPORTED_CARD(244);

    /**
     * display sends this id, not the ordinal; the gap after 12 means the two differ.
     */
    private int id;

    TextState(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
