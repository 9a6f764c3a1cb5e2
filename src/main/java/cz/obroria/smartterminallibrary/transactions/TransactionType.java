/*
 * Maps each transaction type to a two-character code, which TransactionExecutor writes as tag 9C,
 * to a byte value, and to the text returned by toTicketString. The emvValueOf methods look a
 * constant up by either code.
 */
package cz.obroria.smartterminallibrary.transactions;

public enum TransactionType {
    SALE("00", (byte)0x00, "Prodej"),
    RETURN("20", (byte)0x20, "Návrat");

    private String value;
    private byte emvValue;
    private String ticketString;

    TransactionType(String value, byte emvValue, String ticketText) {
        this.value = value;
        this.emvValue = emvValue;
        this.ticketString = ticketText;
    }

    public String getValue() {
        return value;
    }

    public byte getEmvValue(){ return emvValue; }

    /**
     * Compares against the string codes, so "20" gives RETURN; any other value, null included,
     * throws IllegalArgumentException.
     */
    public static TransactionType emvValueOf(String value) {
        for(TransactionType e : TransactionType.class.getEnumConstants()) {
            if(e.getValue().equals(value)) {
                return e;
            }
        }
        throw new IllegalArgumentException("Unknown "+TransactionType.class.getName()+" enum tag:" + value);
    }

    public static TransactionType emvValueOf(byte value) {
        for(TransactionType e : TransactionType.class.getEnumConstants()) {
            if(e.getEmvValue() == value) {
                return e;
            }
        }
        // The byte is formatted as padded hex, so 0x15 is reported as 0x000015.
        throw new IllegalArgumentException("Unknown "+TransactionType.class.getName()+" enum tag:" + String.format("%#08x", value));
    }

    @Override
    public String toString() {
        return "TransactionType{" +
                "value='" + value + '\'' +
                ", emvValue=" + emvValue +
                '}';
    }

    public String toTicketString() {
        return this.ticketString;
    }
}
