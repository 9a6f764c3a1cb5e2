package mvvm.utils;

import cz.obroria.smartpos.R;

/**
 * Číselník hlášek čtečky
 */
public enum TerminalTextEnum {
     TEXT_NONE(0, R.string.TERMINAL_TEXT_NONE),
     TEXT_READY(1, R.string.TERMINAL_TEXT_READY),
     TEXT_READ_OK(2, R.string.TERMINAL_TEXT_READ_OK),
     TEXT_ONE_CARD(3, R.string.TERMINAL_TEXT_ONE_CARD),
     TEXT_OTH_CARD(4, R.string.TERMINAL_TEXT_OTH_CARD),
     TEXT_OTH_IFACE(5, R.string.TERMINAL_TEXT_OTH_IFACE),
     TEXT_PHONE(6, R.string.TERMINAL_TEXT_PHONE),
     TEXT_ONLINE(7, R.string.TERMINAL_TEXT_ONLINE),
     TEXT_CARD_PRESENT(8, R.string.TERMINAL_TEXT_CARD_PRESENT),
     TEXT_TAP_AGAIN(9, R.string.TERMINAL_TEXT_TAP_AGAIN),
     TEXT_WAIT(10, R.string.TERMINAL_TEXT_WAIT),
     TEXT_ACCEPTED(11, R.string.TERMINAL_TEXT_ACCEPTED),
     TEXT_DENIED(12, R.string.TERMINAL_TEXT_DENIED),
     /**
      * Codes jump from 12 to 240; the reader error codes 240 to 244 come after the ordinary
      * prompts. Codes must stay unique, since getById returns the first match.
      */
     TEXT_KERNEL_NOT_ACCESS(240, R.string.TERMINAL_TEXT_KERNEL_NOT_ACCESS),
     TEXT_KERNEL_NOT_INIT(241, R.string.TERMINAL_TEXT_KERNEL_NOT_INIT),
     TEXT_KERNEL_FAILED(242, R.string.TERMINAL_TEXT_KERNEL_FAILED),
     TEXT_NO_NFC(243, R.string.TERMINAL_TEXT_NO_NFC),
     TEXT_UNSUPPORTED_CARD(244, R.string.TERMINAL_TEXT_UNSUPPORTED_CARD);


    /**
     * Kód čísy
     */
    private int code;

    /**
     * Id textu v resources
     */
    private int textId;

    /**
     * Konstruktor kompletně inicializuje
     * @param code kód z READER level
     * @param textId textId v resources android aplikace
     */
    private TerminalTextEnum(final int code, final int textId) {
        this.code = code;
        this.textId = textId;
    }

    /**
     * Číslo aktuální konstanty
     * @return číslo
     */
    public int getCode() {
        return code;
    }

    /**
     * ID textu aktuální konstanty
     * @return číslo id textu
     */
    public int getTextId() {
        return textId;
    }

    /**
     * Najdi událost podle ID
     * @param id id události
     * @return Událost
     */
    public static TerminalTextEnum getById(final int id) {
        for( TerminalTextEnum text: TerminalTextEnum.values() ) {
            if (text.code == id) {
                return text;
            }
        }
        // Any code without a constant, such as 13 or 239, falls back to TEXT_NONE rather than
        // null, so callers always get a text id. The lookup scans every value on each call.
        return TEXT_NONE; // Nenalezená událost
    }
}
