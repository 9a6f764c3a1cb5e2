/*
 * Runs Mnsp messages through MnspCodec and checks the wire frame: a two-byte length, the header,
 * then the body, either plain or encrypted by the HSM. It also checks that decoding gives back the
 * same message. The codec and the expected body are built from the same SoftTerminalHsmOperations
 * and key name, so the test can predict the ciphertext. Bad frames must raise the right exception
 * type.
 */
package cz.obroria.terminal.integrations;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import cz.obroria.commons.hsm.HsmDesLength;
import cz.obroria.commons.hsm.service.SoftTerminalHsmOperations;
import cz.obroria.terminal.mnsp.Mnsp;
import cz.obroria.terminal.mnsp.MnspCommand;
import cz.obroria.terminal.mnsp.MnspFactory;
import cz.obroria.terminal.mnsp.MnspType;
import cz.obroria.terminal.spdh.SpdhTest;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;

import org.junit.Test;
import org.springframework.integration.ip.tcp.serializer.SoftEndOfStreamException;

public class MnspCodecTest {

    static final String MASTER_KEY = "AMK.MNSP";

    /**
     * One HSM object serves both the codec and roundTrip, so the expected ciphertext is made with
     * the same keys as the codec's output.
     */
    final SoftTerminalHsmOperations hsm = new SoftTerminalHsmOperations();
    final MnspCodec codec = new MnspCodec();
    {
        codec.setTerminalHsmOperations(hsm);
        codec.setApplicationMasterKeyName(MASTER_KEY);
    }

    /**
     * Sends the message through the codec and checks the length prefix and that the body on the
     * wire is the plain body encrypted with the given DES length (or plain when null).
     */
    Mnsp roundTrip(Mnsp mnsp, HsmDesLength desLength) throws Exception {
        // The message is cloned before serializeBody, so building the expected body does not
        // change the message that codec.serialize receives.
        Mnsp plain = mnsp.clone();
        MnspFactory.serializeBody(plain);
        // The sequence number is passed in the fixed form from MnspFactory.seqNumFixed, the same
        // form used to encrypt the frame.
        byte[] expectedBody = desLength == null ? plain.getRawBody()
                : hsm.encryptMNSP(mnsp.getTerminalName(), MASTER_KEY, MnspFactory.seqNumFixed(mnsp.getSeqNum()), plain.getRawBody(), desLength);

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        codec.serialize(mnsp, out);
        byte[] frame = out.toByteArray();

        // The first two bytes are a big-endian length of everything after them. For example, 0x01
        // 0x2C means 300 bytes follow.
        assertEquals(frame.length - 2, (frame[0] & 0xFF) << 8 | frame[1] & 0xFF);
        // The body starts after the length prefix and HEADER_SIZE bytes of header and runs to the
        // end of the frame.
        assertArrayEquals(expectedBody, Arrays.copyOfRange(frame, 2 + MnspFactory.HEADER_SIZE, frame.length));

        Mnsp read = codec.deserialize(new ByteArrayInputStream(frame));
        assertEquals(mnsp.getTerminalName(), read.getTerminalName());
        assertEquals(mnsp.getSeqNum(), read.getSeqNum());
        assertEquals(mnsp.getType(), read.getType());
        assertEquals(mnsp.getCommand(), read.getCommand());
        assertEquals(mnsp.getSpdh(), read.getSpdh());
        return read;
    }

    static Mnsp request(MnspType type) {
        // The raw body starts as null and the SPDH is set afterwards, so the codec must build the
        // body from the SPDH.
        Mnsp mnsp = new Mnsp("T1234567", 1042, type, MnspCommand.STX, (byte[]) null);
        mnsp.setSpdh(SpdhTest.purchase());
        return mnsp;
    }

    @Test
    public void plainMessageRoundTripsInALengthFrame() throws Exception {
        roundTrip(request(MnspType.Plain), null);
        roundTrip(new Mnsp("T1234567", 1043, MnspType.Plain, MnspCommand.ACK, (byte[]) null), null);
        // without a sequence number, whose field then stays zero bytes
        Mnsp unnumbered = new Mnsp("T1234567", 1043, MnspType.Plain, MnspCommand.ACK, (byte[]) null);
        // A null sequence number must still encode and decode, with its header field left as zero
        // bytes.
        unnumbered.setSeqNum(null);
        roundTrip(unnumbered, null);
        // a frame of only a header is a message without body and command
        Mnsp headerOnly = codec.deserialize(new ByteArrayInputStream(Arrays.copyOf(new byte[] {0, MnspFactory.HEADER_SIZE}, 2 + MnspFactory.HEADER_SIZE)));
        assertNull(headerOnly.getRawBody());
        assertNull(headerOnly.getCommand());
    }

    @Test
    public void encryptedMessagesRoundTripThroughTheHsm() throws Exception {
        roundTrip(request(MnspType.SingleDES), HsmDesLength.SingleDES);
        roundTrip(request(MnspType.TrippleDES), HsmDesLength.TripleDES);
        // An ACK with no SPDH is encrypted as well, so encryption does not depend on there being
        // an SPDH.
        roundTrip(new Mnsp("T1234567", 1043, MnspType.TrippleDES, MnspCommand.ACK, (byte[]) null), HsmDesLength.TripleDES);
    }

    @Test
    public void oversizedOrTruncatedFrameIsRefused() {
        byte[] oversized = new byte[2 + 1280];
        // A first byte of 0x05 gives a length of 0x0500 = 1280, and all 1280 bytes are present.
        // The refusal therefore comes from the size alone, not from missing data.
        oversized[0] = 0x05;
        assertThrows(IOException.class, () -> codec.deserialize(new ByteArrayInputStream(oversized)));

        // The prefix announces 100 bytes but only 40 follow.
        byte[] truncated = Arrays.copyOf(new byte[] {0, 100}, 2 + 40);
        IOException e = assertThrows(IOException.class, () -> codec.deserialize(new ByteArrayInputStream(truncated)));
        // The exact class is compared because SoftEndOfStreamException is itself an IOException. A
        // truncated frame must not look like a clean close.
        assertEquals(IOException.class, e.getClass());

        // A stream that ends before any byte is a soft end of stream, which Spring Integration
        // treats as the connection closing normally.
        assertThrows(SoftEndOfStreamException.class, () -> codec.deserialize(new ByteArrayInputStream(new byte[0])));
    }
}
