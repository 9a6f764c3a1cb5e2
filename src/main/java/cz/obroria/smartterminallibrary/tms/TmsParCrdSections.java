/*
 * Sections of a card parameter file, each with a name equal to its constant name, an index flag
 * and a layout of either single values or key-value pairs.
 */
package cz.obroria.smartterminallibrary.tms;

public enum TmsParCrdSections {

    DENIED("DENIED",false, TmsSectionFormat.Single),
    ALLOWED("ALLOWED",false, TmsSectionFormat.Single),
    PARAM("PARAM",true, TmsSectionFormat.KeyValue),
    CONTO("CONTO",false, TmsSectionFormat.KeyValue),
    EMVAID("EMVAID",false, TmsSectionFormat.Single),
    EMVPARAM("EMVPARAM",true, TmsSectionFormat.KeyValue),
    CLSAID("CLSAID",false, TmsSectionFormat.Single),
    CLSPARAM("CLSPARAM",true, TmsSectionFormat.KeyValue);

    private final String name;
    /**
     * True only for PARAM, EMVPARAM and CLSPARAM; CONTO is the one key-value section without the
     * flag.
     */
    private final boolean index;
    private final TmsSectionFormat format;

    TmsParCrdSections(final String name, boolean index, final TmsSectionFormat format) {
        this.name = name;
        this.index = index;
        this.format = format;
    }

    public String getName() {
        return name;
    }

    public boolean isIndex() { return index; }

    public TmsSectionFormat getFormat() {
        return format;
    }
}
