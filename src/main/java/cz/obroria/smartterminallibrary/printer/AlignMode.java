/*
 * Three text alignments, each tied to a byte code: LEFT 0, CENTER 1, RIGHT 2.
 */
package cz.obroria.smartterminallibrary.printer;

public enum AlignMode {

    LEFT((byte)0x00),
    CENTER((byte)0x01),
    RIGHT((byte)0x02);

    private byte mode;
    AlignMode(byte mode){
        this.mode = mode;
    }

    public byte getMode() {
        return mode;
    }
}
