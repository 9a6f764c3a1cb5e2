/*
 * Holds one line of printed output as text plus an alignment and a size, which default to LEFT,
 * NORMAL and an empty string.
 */
package cz.obroria.smartterminallibrary.printer;

public class PrintedLine {

    private AlignMode align = AlignMode.LEFT;
    private SizeMode size = SizeMode.NORMAL;
    private String text ="";

    public PrintedLine() {
    }

    public PrintedLine(String text) {
        this.text = text;
    }

    public PrintedLine(AlignMode align, SizeMode size, String text){
        this.align = align;
        this.size = size;
        this.text = text;
    }

    public void setAlign(AlignMode align) {
        this.align = align;
    }

    public AlignMode getAlign() {
        return align;
    }

    public String getText() {
        return text;
    }

    public void setSize(SizeMode size) {
        this.size = size;
    }

    public void setText(String text){
        this.text=text;
    }

    public SizeMode getSize() {
        return size;
    }

    /**
     * Appends to the current text; if the text was set to null earlier, string concatenation puts
     * the word null before the input.
     */
    public void addText(String input){
        this.text+=input;
    }
}
