/*
 * Converts between raw terminal transport bytes and Mnsp messages, leaving the payload encoding to
 * MnspFactory. TCP frames carry a two-byte big-endian length prefix, which is checked on input and
 * prepended on output. UDP datagrams carry the payload alone. The get methods without a transport
 * in their name use the TCP form.
 */
package cz.obroria.terminal.mnsp;

import java.nio.ByteBuffer;
import java.util.Arrays;

import org.apache.commons.codec.binary.Hex;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TerminalDataWrapper{
	
	static final Logger LOG = LoggerFactory.getLogger(TerminalDataWrapper.class);	
	
	/**
	 * Every method is static, so no instance is ever needed.
	 */
	private TerminalDataWrapper() {
		super();
	}
	
	public static Mnsp get(byte[] data) {
		return getTcp(data);
	}
	
	/**
	 * Expects exactly one whole frame. It returns null when fewer than two bytes arrive or when
	 * the prefix disagrees with the number of bytes after it, so a caller reading a stream must
	 * gather the full frame first.
	 */
	public static Mnsp getTcp(byte[] data) {
		LOG.trace("tcp encrypted mnsp packet len: " + String.valueOf(data.length) + " data: " + Hex.encodeHexString(data));
		if (data.length < 2) {
			LOG.info("Message not complete, length prefix missing, real length:" + String.valueOf(data.length));
			return null;
		}
		// Reads the length as unsigned big-endian. A prefix of 0x01 0x02 gives 256 + 2 = 258, so
		// the array must be exactly 260 bytes long.
		int msgLength = (data[0]<<8 & 0xFF00) + (data[1]&0xFF);
		if (msgLength != (data.length-2)) {
			LOG.info("Message not complete (expected != real):" + msgLength + "!=" + String.valueOf((data.length-2)));
			return null;
		} else {
			LOG.info("TCP message is complete (expected == real):" + msgLength + "==" + String.valueOf((data.length-2)));
			// Strips the prefix so that MnspFactory sees only the payload bytes.
			data = Arrays.copyOfRange(data, 2, msgLength+2);
			return MnspFactory.deserialize(data, msgLength);
		}
	}

	/**
	 * Datagrams have no prefix, so the whole datagram length is passed on as the payload length.
	 */
	public static Mnsp getUdp(byte[] data) {
		LOG.trace("udp encrypted mnsp packet len: " + String.valueOf(data.length) + " data: " + Hex.encodeHexString(data));
		LOG.info("UDP message length:" + String.valueOf(data.length));
		return MnspFactory.deserialize(data, data.length);
	}
	
	public static ByteBuffer get(Mnsp mnspResponse) {
		return getTcp(mnspResponse);
	}
	
	/**
	 * Returns null for a null message. Otherwise the buffer sits at position zero and holds the
	 * prefix followed by the serialized bytes, ready to be written.
	 */
	public static ByteBuffer getTcp(Mnsp mnspResponse) {
		ByteBuffer encBuf = null;
		if (mnspResponse != null) {
			byte[] response = MnspFactory.serialize(mnspResponse);
			//prepend length of ascii data in mnsp serial
			byte[] lengthPrefix = new byte[2];
			// Writes the high byte first, matching the layout getTcp(byte[]) reads back; a
			// 300-byte response gets the prefix 0x01 0x2C.
			lengthPrefix[0] = (byte) (response.length>>8 & 0xFF); 
			lengthPrefix[1] = (byte) (response.length & 0xFF); 
			byte[] message = new byte[lengthPrefix.length + response.length];
			System.arraycopy(lengthPrefix, 0, message, 0, lengthPrefix.length);
			System.arraycopy(response, 0, message, lengthPrefix.length, response.length);

			LOG.trace("encrypted data to terminal len: " + String.valueOf(message.length) + " data: " + Hex.encodeHexString(message));
			encBuf = ByteBuffer.wrap(message);
		} 
		return encBuf;
	}	

	public static ByteBuffer getUdp(Mnsp mnspResponse) {
		ByteBuffer encBuf = null;
		if (mnspResponse != null) {
			byte[] response = MnspFactory.serialize(mnspResponse);

			LOG.trace("encrypted data to terminal len: " + String.valueOf(response.length) + " data: " + Hex.encodeHexString(response));
			encBuf = ByteBuffer.wrap(response);
		} 
		return encBuf;
	}		
}
