/*
 * Turns a JSON number into a SpdhTransactionCode by reading it as a byte and matching it against
 * the enum's ids; the JsonDeserialize annotation on SpdhTransactionCode installs it.
 */
package cz.obroria.terminal.spdh;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;

public class SpdhTransactionCodeDeserializer extends JsonDeserializer<SpdhTransactionCode> {

	/**
	 * Vraci kod transakce alternativnim zpusobem - kod je polozkou byte
	 */
	@Override
	public SpdhTransactionCode deserialize(JsonParser p, DeserializationContext ctx) throws IOException,
			JsonProcessingException {
		// An id with no matching constant, such as 22, ends in the IllegalArgumentException thrown
		// by the enum's valueOf.
		return SpdhTransactionCode.valueOf(p.getByteValue());
	}

}
