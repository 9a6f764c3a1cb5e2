package cz.obroria.terminal.mnsp;

import cz.obroria.terminal.spdh.SpdhFactory;

import java.nio.ByteBuffer;
import java.util.Arrays;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * MNSP (Monet Network Support Protocol) factory for serialization and deserialization process of business
 * mnsp model object.
 */
public final class MnspFactory {

    private static final Logger LOG = LoggerFactory.getLogger( MnspFactory.class );

    /**
     * 19 = 8 sequence + 10 terminal ID + 1 type. The command is not part of the header; it is the
     * first body byte.
     */
    public static final int HEADER_SIZE = 19;

    public static final int SEQNUM_FIXED_LENGTH = 8;
    public static final int TERMINALID_FIXED_LENGTH = 10;
    public static final int TYPE_FIXED_LENGTH = 1;
    public static final int COMMAND_FIXED_LENGTH = 1;

    /**
     * Limit on the framed length, which counts the 19 header bytes.
     */
    public static final int MAX_MESSAGE_SIZE = 1044;

    private MnspFactory() {
    }

    public static String seqNumFixed(int seqNum){
        // For example 42 gives "00000042". A value with more than eight characters overruns its
        // 8-byte slot and shifts every later field.
        return  String.format( "%08d", seqNum );
    }


    /**
     * Creates byte[] from Mnsp model.
     *
     * @param mnsp mnsp
     * @return serialized byte[] data
     */
    public static byte[] serialize(Mnsp mnsp) {
        int mnspLength = 0;
        if(mnsp.getRawBody()==null){
            mnspLength=0;
        } else {
            mnspLength = mnsp.getRawBody().length;
        }
        mnspLength=mnspLength+HEADER_SIZE;



        // A fresh buffer is zero-filled, so skipped positions for null fields and padding go out
        // as 0 bytes, which deserialize reads back as null or strips.
        ByteBuffer buffer = ByteBuffer.allocate( mnspLength );
        buffer.order( java.nio.ByteOrder.BIG_ENDIAN );

        if (mnsp.getSeqNum() != null) {
            buffer.put( seqNumFixed( mnsp.getSeqNum() ).getBytes() );
        } else {
            buffer.position( buffer.position() + SEQNUM_FIXED_LENGTH);
        }


        if(mnsp.getTerminalName() != null){
            // For example "T1" is written as 2 bytes followed by 8 zero bytes. Uses the platform
            // default charset, and a name longer than 10 characters shifts the type and body.
            buffer.put(mnsp.getTerminalName().getBytes());
            int terminalIdPadding = Math.max(TERMINALID_FIXED_LENGTH-mnsp.getTerminalName().length(), 0);
            buffer.position( buffer.position()+ terminalIdPadding);
        } else {
            buffer.position( buffer.position() + TERMINALID_FIXED_LENGTH);
        }


        if(mnsp.getType() != null){
            buffer.put(mnsp.getType().getType().getBytes());
            int typePadding = Math.max(TYPE_FIXED_LENGTH-mnsp.getType().getType().length(), 0);
            buffer.position( buffer.position() + typePadding);
        } else {
            buffer.position( buffer.position() + TYPE_FIXED_LENGTH);
        }

        if (mnsp.getRawBody() != null) {
            buffer.put( mnsp.getRawBody() );
        }

        // For example a 5-byte body gives a 24-byte array.
        byte[] data = new byte[mnspLength];
        buffer.flip();
        buffer.get( data );
        return data;
    }

    /**
     * Creates Mnsp object model from a byte array.
     *
     * @param bytes   byte array data
     * @param length  length of the mnsp in terms of one byte per char
     * @return mnsp mnsp object model
     */
    public static Mnsp deserialize(byte[] bytes, final int length) {
        Mnsp mnsp = null;
        if (length > 0) {
            // Negative when length is below 19; the header reads then run past short input. A body
            // is built only when this is positive.
            int bodyLength = length - HEADER_SIZE;

            //temp parse array for serialize data
            byte[] seqNumSerialized = new byte[SEQNUM_FIXED_LENGTH];
            byte[] terminalIdSerialized = new byte[TERMINALID_FIXED_LENGTH];
            byte[] typeSerialized = new byte[TYPE_FIXED_LENGTH];


            //Big Endian
            ByteBuffer buffer = ByteBuffer.wrap(bytes);
            //create buffer to read from provided byte[] array, in given order

            buffer.get(seqNumSerialized);
            buffer.get(terminalIdSerialized);
            buffer.get(typeSerialized);



            //parse fixed
            // zero bytes stand for a missing number, and pad a short terminal name
            Integer num = seqNumSerialized[0] != 0 ? Integer.parseInt( new String( seqNumSerialized ) ) : null;
            // Trailing zero bytes are padding, so "T1" followed by eight zeros gives "T1". The
            // sequence number is treated as missing only when its first byte is zero; non-digit
            // bytes throw NumberFormatException.
            String id = new String( terminalIdSerialized ).replaceAll( "\0+$", "" );

            MnspType type = null;
            if (typeSerialized.length >= 1 && typeSerialized[0] != 0) {
                type = MnspType.typeOf( new String( typeSerialized ) );
            }

            //--------- command SPDH -----------------

            MnspCommand command = null;
            // The command is left null because the body may still be encrypted; deserializeBody
            // sets it after decryption.
            if (bodyLength > 0 ) {
                byte[] body = new byte[bodyLength];
                buffer.get(body);
                mnsp = new Mnsp(id,num,type,command,body);
            } else {
                LOG.error( "Mnsp without body." );
                mnsp = new Mnsp(id,num,type,command,null);
            }


        } else {
            LOG.info("Read a empty package.");
        }
        return mnsp;
    }

    /**
     * Deserializes the raw body, assigns command and SPDH parts of the
     * object.
     *
     * @param mnsp Mnsp object
     */
    public static void deserializeBody(Mnsp mnsp){
        // Reset first so stale values never survive a body that is null, empty or too short for an
        // SPDH.
        mnsp.setCommand(null);
        mnsp.setSpdh( null );

        if (mnsp.getRawBody() == null) {
            return;
        }
        if (mnsp.getRawBody().length>0) {
            mnsp.setCommand(MnspCommand.valueOf(mnsp.getRawBody()[0]));
        }

        // Shorter bodies hold only the command. The SPDH bytes start right after the one command
        // byte.
        if (mnsp.getRawBody().length >= SpdhFactory.MIN_FULL_MESSAGE_SIZE) {
            byte[] spdhByte = Arrays.copyOfRange(mnsp.getRawBody(), COMMAND_FIXED_LENGTH, mnsp.getRawBody().length  );
            mnsp.setSpdh( SpdhFactory.deserialize( spdhByte ) );
        }
    }

    /**
     * Serializes Mnsp command and SPDH objects to raw body byte[] array
     *
     * @param mnsp Mnsp
     */
    public static void serializeBody(Mnsp mnsp){
        // A null command always produces a lone EOT body, and any SPDH is dropped.
        if (mnsp.getCommand() == null) {
            mnsp.setRawBody( new byte[] {MnspCommand.EOT.getId()} );
            return;
        }

        if (mnsp.getSpdh() != null) {
            byte[] spdh = SpdhFactory.serialize( mnsp.getSpdh() );
            byte[] rawBody = new byte[COMMAND_FIXED_LENGTH + spdh.length];
            rawBody[0] = mnsp.getCommand().getId();
            System.arraycopy( spdh, 0, rawBody, COMMAND_FIXED_LENGTH, spdh.length );
            mnsp.setRawBody( rawBody );
            return;
        } else {
            mnsp.setRawBody( new byte[] {mnsp.getCommand().getId()} );
            return;
        }

    }

    /**
     * Creates Mnsp model from original. From model / template/type.
     *
     * @param mnsp         mnsp
     * @param mnspMessages messageType
     * @return new Mnsp model
     */
    public static Mnsp create(Mnsp mnsp, MnspMessages mnspMessages){
        // The response carries no body, so serializeBody writes just the command byte. A null
        // argument throws NullPointerException at the switch.
        switch (mnspMessages) {
            case NACK:
                return new Mnsp( mnsp.getTerminalName(), mnsp.getSeqNum(), mnsp.getType(), MnspCommand.NAK, null );
            case ACK:
                return new Mnsp( mnsp.getTerminalName(), mnsp.getSeqNum(), mnsp.getType(), MnspCommand.ACK, null );
        }
        // Reached only by a constant missing from the switch; the result is an empty Mnsp.
        return new Mnsp();
    }

}
