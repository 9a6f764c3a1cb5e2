package cz.obroria.smartterminallibrary.tms;

/**
 * One line of a parameter file: its id, its type (the first character of a type string such as
 * "X20") and its text value.
 */
public class ParameterItem {

    private Integer id;
    private ParameterItemType type;
    private String value;

    public ParameterItem(Integer id, String type, String value) {
        this.id = id;
        // "X20" gives valueOf('X'); an empty type string throws StringIndexOutOfBoundsException.
        this.type = ParameterItemType.valueOf(type.charAt(0));
        this.value = value;
    }

    public Integer getId() {
        return id;
    }

    public ParameterItemType getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
