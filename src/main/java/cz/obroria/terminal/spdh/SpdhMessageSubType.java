/*
 * Lists the SPDH message subtypes, each tied to the one-character code carried in the header. The
 * char overload of valueOf maps a code back to its constant and throws IllegalArgumentException,
 * showing the code in hex, for any other character. @JsonValue makes JSON use the code rather than
 * the constant name.
 */
package cz.obroria.terminal.spdh;

import com.fasterxml.jackson.annotation.JsonValue;

public enum SpdhMessageSubType {
	TimeoutReversalAdvice('A'),
	TerminalOrControllerReversal('C'),
	ForcePost('F'),
	Online('O'),
	ReversalMAC('R'),
	StoreAndForward('S'),
	TimeoutReversalOnline('T'),
	CustomerCanceledReversal('U');

	private char id;

	@JsonValue
	public char getId() {
		return id;
	}

	private SpdhMessageSubType(char id) {
		this.id=id;
	}

	/**
	 * Unlike the built-in valueOf(String), which looks constants up by name, this overload looks
	 * them up by code.
	 */
	public static SpdhMessageSubType valueOf(char id){
	    final SpdhMessageSubType result;
		switch(id){
		case 'A':
			result = SpdhMessageSubType.TimeoutReversalAdvice;
			break;
		case 'C':
			result = SpdhMessageSubType.TerminalOrControllerReversal;
			break;
		case 'F':
			result = SpdhMessageSubType.ForcePost;
			break;
		case 'O':
			result = SpdhMessageSubType.Online;
			break;
		case 'R':
			result = SpdhMessageSubType.ReversalMAC;
			break;
		case 'S':
			result = SpdhMessageSubType.StoreAndForward;
			break;
		case 'T':
			result = SpdhMessageSubType.TimeoutReversalOnline;
			break;
		case 'U':
			result = SpdhMessageSubType.CustomerCanceledReversal;
			break;
	default:
		throw new IllegalArgumentException("Unknown SpdhMessageSubType id:" + id + "(" + String.format("%#04x", (int)id) + ")");
	}
		return result;
   }
}
