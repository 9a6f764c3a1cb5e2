/*
 * Lists the SPDH message types by their one-character header code. valueOf(char) turns a code back
 * into its constant and throws IllegalArgumentException for unknown characters, while JSON writes
 * the code through @JsonValue.
 */
package cz.obroria.terminal.spdh;

import com.fasterxml.jackson.annotation.JsonValue;

public enum SpdhMessageType {
	Administrative('A'),
	Financial('F'),
	AdministrativePassThrough('L'),
	FinancialPassThrough('M'); 

	private char id;

	@JsonValue
	public char getId() {
		return id;
	}

    SpdhMessageType(){
    }

	private SpdhMessageType(char id) {
		this.id = id;
	}

	public static SpdhMessageType valueOf(char id){
	    final SpdhMessageType result;
		switch(id){
		case 'A':
			result = SpdhMessageType.Administrative;
			break;
		case 'F':
			result = SpdhMessageType.Financial;
			break;
		case 'L':
			result = SpdhMessageType.AdministrativePassThrough;
			break;
		case 'M':
			result = SpdhMessageType.FinancialPassThrough;
			break;
		default:
			throw new IllegalArgumentException("Unknown SpdhMessageType id:" + id + "(" + String.format("%#04x", (int)id) + ")");
		}
		return result;
		
    }	
}
