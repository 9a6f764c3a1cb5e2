/*
 * Turns a JSON number into an MnspCommand by its byte id, mirroring the enum's getId output. An id
 * not listed in the enum makes valueOf throw IllegalArgumentException.
 */
package cz.obroria.terminal.mnsp;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;

/**
 * MnspCommand deserializer, using Jackson Serialization library.
 */
public class MnspCommandDeserializer extends JsonDeserializer<MnspCommand> {

    @Override
    public MnspCommand deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException, JsonProcessingException {
        return MnspCommand.valueOf( jsonParser.getByteValue() );
    }
}
