/*
 * Three text sizes, each holding a number read by getSize: BOLD 12, NORMAL 24, COMPRESS 42.
 */
package cz.obroria.smartterminallibrary.printer;

public enum SizeMode {

    BOLD(12),
    NORMAL(24),
    COMPRESS(42);

    private byte mode;
    private int size;

    SizeMode(int size){
        this.size = size;
    }

    public int getSize() {
        return size;
    }
}
