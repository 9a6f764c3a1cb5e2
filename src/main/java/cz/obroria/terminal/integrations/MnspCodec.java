/*
 * Frames MNSP messages on a stream as a two-byte big-endian length followed by the message bytes,
 * acting as both the Spring serializer and deserializer. Reading takes the length prefix, checks
 * it against the smaller of the configured and factory limits, parses the fixed header with
 * MnspFactory.deserialize, decrypts the raw body through the HSM when the type needs it, and only
 * then parses the command and SPDH from the body. Writing runs the same steps in reverse: it
 * builds the body, optionally encrypts it, adds the header, then writes the length prefix and
 * flushes. Both crypto paths need terminalHsmOperations set, and each call passes the application
 * master key name, the terminal name and the sequence number padded to eight digits.
 */
package cz.obroria.terminal.integrations;

import cz.obroria.commons.hsm.HsmDesLength;
import cz.obroria.commons.hsm.HsmException;
import cz.obroria.commons.hsm.service.TerminalHsmOperations;
import cz.obroria.terminal.mnsp.Mnsp;
import cz.obroria.terminal.mnsp.MnspFactory;
import cz.obroria.terminal.mnsp.MnspRuntimeException;
import cz.obroria.terminal.mnsp.MnspType;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;

import org.apache.commons.codec.binary.Hex;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.slf4j.MDC;
import org.springframework.core.serializer.Deserializer;
import org.springframework.core.serializer.Serializer;
import org.springframework.integration.ip.tcp.serializer.SoftEndOfStreamException;

/**
 * The MNSP codec. Encode/decode an Mnsp model to/from a byte array.
 *
 */
public class MnspCodec implements Serializer<Mnsp>, Deserializer<Mnsp>{

    private static final transient Logger LOG = LoggerFactory.getLogger(MnspCodec.class);

    TerminalHsmOperations terminalHsmOperations;
    /**
     * Reading is capped by the smaller of this and MnspFactory.MAX_MESSAGE_SIZE (1044), so any
     * value above 1044 does not raise the limit.
     */
    int maxMessageSize=2048;
    String applicationMasterKeyName="";

    public int getMaxMessageSize() {
        return maxMessageSize;
    }

    public void setMaxMessageSize(int maxMessageSize) {
        this.maxMessageSize = maxMessageSize;
    }

    public void setApplicationMasterKeyName(String applicationMasterKeyName) {
        this.applicationMasterKeyName = applicationMasterKeyName;
    }

    public void setTerminalHsmOperations(TerminalHsmOperations terminalHsmOperations) {
        this.terminalHsmOperations = terminalHsmOperations;
    }

    /**
     * @see Deserializer#deserialize(InputStream)
     */
    @Override
    public Mnsp deserialize(InputStream inputStream) throws IOException {
        Mnsp mnsp=null;
        byte[] lengthBuffer = new byte[2];
        int bodyLength = 0;

        // A negative result only comes back when the stream ends before the first prefix byte,
        // which is treated as a normal close between messages; an end after one byte throws
        // IOException inside read.
        if (this.read(inputStream, lengthBuffer, true) < 0) {
            throw new SoftEndOfStreamException("Stream closed between payloads");
        } else {
            // The two prefix bytes are read as a big-endian short, so bytes 0x01 0x04 give a
            // length of 260.
            bodyLength = ByteBuffer.wrap( lengthBuffer ).order( java.nio.ByteOrder.BIG_ENDIAN ).getShort();
            // With the defaults, min(2048, 1044) = 1044, so a prefix of 0x04 0x15 (1045) is
            // rejected.
            int limit = Math.min(maxMessageSize, MnspFactory.MAX_MESSAGE_SIZE);
            if (bodyLength > limit) {
                throw new IOException("Message length " + bodyLength + " exceeds max message length: " + limit);
            }
        }

        // A zero length reads no body and returns null.
        if(bodyLength>0){
            byte[] data = new byte[bodyLength];
            // Because eofOK is false, read throws if the stream ends before the buffer is full, so
            // data always holds the whole message here.
            this.read(inputStream, data, false);
            mnsp = MnspFactory.deserialize(data, bodyLength);

            // Tags later log lines on this thread with the terminal name; the entry is not removed
            // here.
            MDC.put( "TERMINAL", mnsp.getTerminalName() );

            // This must run before deserializeBody, because the command byte and the SPDH are
            // inside the encrypted raw body.
            if (mnsp.isCryptoRequired()) {
                try {
                    decryptMnspBody(mnsp);
                } catch (HsmException e) {
                    throw new MnspRuntimeException("MNSP encryption failed",e);
                }
            }
            //deserialize SPDH and other
            MnspFactory.deserializeBody( mnsp );
        }
        return mnsp;
    }

    @Override
    public void serialize(Mnsp mnsp, OutputStream outputStream) throws IOException {
        // The body is built first, so encryption covers the command byte and the SPDH, while the
        // header written by MnspFactory.serialize stays in clear.
        MnspFactory.serializeBody(mnsp);

        if(mnsp.isCryptoRequired()){
            try{
                encryptMnspBody(mnsp);
            } catch (HsmException e) {
                throw new MnspRuntimeException("MNSP encryption failed",e);
            }
        }

        byte[] data = MnspFactory.serialize(mnsp);

        LOG.debug("serialized response mnsp buffer: " + Hex.encodeHexString(data));

        ByteBuffer lengthBuffer = ByteBuffer.allocate(2);
        lengthBuffer.order( java.nio.ByteOrder.BIG_ENDIAN );
        // The prefix is the message length as a big-endian short, so a 1044-byte message gives
        // 0x04 0x14.
        lengthBuffer.putShort((short) data.length );
        lengthBuffer.flip();

        outputStream.write( lengthBuffer.array() );
        outputStream.write( data );

        outputStream.flush();
    }

    /**
     * Decrypts MNSP raw body.
     * @param mnsp mnsp
     * @throws HsmException if HSM operations are missing or decryption fails
     */
    protected final void decryptMnspBody(Mnsp mnsp) throws HsmException {
        if (this.terminalHsmOperations == null) {
            throw new HsmException("HSM template required to decrypt MNSP body");
        }

        // The DES variant comes from the header type, because the message carries no other
        // indication of it.
        HsmDesLength length = resolveHsmDesLength(mnsp);

        // The sequence number is padded to eight digits, so 42 becomes "00000042". A null sequence
        // number throws NullPointerException when it is unboxed.
        byte[] body = this.terminalHsmOperations
                .decryptMNSP( mnsp.getTerminalName(), this.applicationMasterKeyName,
                        MnspFactory.seqNumFixed( mnsp.getSeqNum() ), mnsp.getRawBody(), length );

        // The plaintext replaces the ciphertext on the same object, which deserialize then parses.
        mnsp.setRawBody( body );
    }

    /**
     * Encrypts MNSP raw body.
     * @param mnsp mnsp
     * @throws HsmException if HSM operations are missing or encryption fails
     */
    public final void encryptMnspBody(Mnsp mnsp) throws HsmException {
        if (this.terminalHsmOperations == null) {
            throw new HsmException("HSM template required to decrypt MNSP body");
        }

        HsmDesLength length = resolveHsmDesLength(mnsp);

        byte[] body = this.terminalHsmOperations
                .encryptMNSP( mnsp.getTerminalName(), this.applicationMasterKeyName,
                        MnspFactory.seqNumFixed( mnsp.getSeqNum() ), mnsp.getRawBody(), length );
        mnsp.setRawBody( body );
    }

    /**
     * As structure of MNSP does not specify the DES length used, we try to solve it by MNSP
     * type used:
     *
     * - C (for SingleDES)
     * - T (for TrippleDES)
     *
     * @param mnsp mnsp
     * @return DES length for the HSM call
     */
    HsmDesLength resolveHsmDesLength(Mnsp mnsp){
        // Every type except TrippleDES maps to single DES. The codec only calls this when crypto
        // is required, so only SingleDES and TrippleDES reach it from there.
        HsmDesLength hsmDesLength = HsmDesLength.SingleDES;
        if(MnspType.TrippleDES.equals( mnsp.getType() )){
            hsmDesLength = HsmDesLength.TripleDES;
        }
        return hsmDesLength;
    }


    /**
     * Loops until the buffer is full, because InputStream.read may return fewer bytes than asked
     * for. Returns 0 once the buffer is full, or a negative value only when eofOK is set and the
     * stream ends before any byte arrives. For example, a 2-byte buffer whose stream ends after 1
     * byte throws "Stream closed after 1 of 2".
     */
    protected int read(InputStream is, byte[] buffer, boolean eofOK) throws IOException {
        int needed;
        int total = 0;
        int count;
        for(needed = buffer.length; total < needed; total += count) {
            count = is.read(buffer, total, needed - total);
            if (count < 0) {
                if (eofOK && total == 0) {
                    return count;
                }
                throw new IOException("Stream closed after " + total + " of " + needed);
            }

            if (LOG.isDebugEnabled()) {
                LOG.debug("Read {} bytes, buffer is now at " + (total + count) + " of " + needed, count);
            }
        }

        return 0;
    }
}
