package cz.obroria.terminal.mnsp;

import com.fasterxml.jackson.annotation.JsonValue;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

/**
 * MNSP terminal commands, each with ASCII mapping.
 */

@JsonDeserialize(using = MnspCommandDeserializer.class)
public enum MnspCommand {
    STX((byte) 0x02), //Start of Text
    EOT((byte) 0x04), //End of Transmission;
    ENQ((byte) 0x05), // Enquiry
    ACK((byte) 0x06), // Acknowledge (positive)
    NAK((byte) 0x15); // Negative acknowledge

    @JsonValue
    public byte getId() {
        return id;
    }

    private byte id;

    MnspCommand(byte id) {
        this.id = id;
    }

    /**
     * Gets Mnsp Command id.
     *
     * @param mnspCommand input mnspCommand
     * @return mnspCommand id
     */
    public static byte valueOf(MnspCommand mnspCommand) {
        return mnspCommand.getId();
    }

    /**
     * Tries to resolve MnspCommand ASCII id.
     *
     * @param id id/value of the command
     * @return MnspCommand enum
     */
    public static MnspCommand valueOf(byte id) {
        // Must list the same codes as the constants. An unknown byte throws, for example 0x03
        // gives "Unknown MnspCommand id:0x03".
        MnspCommand command;
        switch (id) {
            case (byte) 0x02:
                command = STX;
                break;
            case (byte) 0x04:
                command = EOT;
                break;
            case (byte) 0x05:
                command = ENQ;
                break;
            case (byte) 0x06:
                command = ACK;
                break;
            case (byte) 0x15:
                command = NAK;
                break;
            default:
                throw new IllegalArgumentException("Unknown MnspCommand id:" + String.format( "%#04x", id));
        }
        return command;
    }
}
