/*
 * Maps the one-letter type code in the MNSP header to an enum value. typeOf needs an exact string
 * match and throws IllegalArgumentException for any other letter, so an unknown code stops header
 * parsing.
 */
package cz.obroria.terminal.mnsp;

/**
 * MNSP types enumeration with ASCII mapping.
 */
public enum MnspType {
    Plain("P"),
    SingleDES("C"),
    TrippleDES("T");

    final String type;

    MnspType(String type){
        this.type = type;
    }

    public String getType(){
        return type;
    }

    public static MnspType typeOf(String s){
        for (MnspType type: MnspType.class.getEnumConstants()){
            if(type.getType().equals( s )) return type;
        }
        throw new IllegalArgumentException("Unknown MnspType enum type:" + s);
    }
}
