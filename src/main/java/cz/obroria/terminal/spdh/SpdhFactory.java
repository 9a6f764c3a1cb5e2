/*
 * Encodes Spdh objects into SPDH byte lines and decodes them back. A line is an STX byte, a
 * fixed-width header, a tag section of FID and SFID fields closed by ETX, and a one-byte checksum.
 * The checksum is the XOR of every byte after STX up to and including ETX, masked to seven bits.
 * serialize builds the tag section with compileSpdhTagMap before writing the header. deserialize
 * reads the header at fixed offsets, parses the tags with parseSpdhBuffer, then verifies the
 * checksum. Tag values use the CP852 charset, while header text uses the platform default charset.
 */
package cz.obroria.terminal.spdh;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Map.Entry;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class SpdhFactory {
	
	public final static int HEADER_SIZE = 48;
	public final static int MIN_FULL_MESSAGE_SIZE = HEADER_SIZE + 2;
	/**
	 * Capacity of the tag-section buffer; a longer tag section makes ByteBuffer.put throw
	 * BufferOverflowException.
	 */
	public final static int MAX_MESSAGE_SIZE = 1024;
	private final static String TERM_CHARACTER_SET = "CP852";
	private final static byte tagSTX = (byte) 0x02;
	private final static Logger LOG = LoggerFactory.getLogger(SpdhFactory.class);
	
	/**
	 * FS separates FIDs, RS separates SFIDs within one FID, and ETX ends the tag section; each is
	 * a single control byte.
	 */
	private static char tagFID = 0x1C;
	private static char tagSFID = 0x1E;
	private static char tagETX = 0x03;
	
	
	/**
	 * The message type, subtype, transaction code and response code must be set, because each one
	 * is dereferenced directly.
	 */
	public static byte[] serialize(Spdh spdh){
		byte[] tagMapBytes =compileSpdhTagMap(spdh.getTagMap());

		//allocate SPDH line buffer
		int lineSize = HEADER_SIZE + tagMapBytes.length + 2;
		// The line size is 48 + tag bytes + 2. The header takes 49 bytes from STX through the
		// response code and the checksum adds one more, so a 10-byte tag section gives a 60-byte
		// line.
		ByteBuffer spdhBufferLine = ByteBuffer.allocate(lineSize);
		spdhBufferLine.order(ByteOrder.BIG_ENDIAN);		
		//write SPDH header
		spdhBufferLine.put(tagSTX);
		//device type
		spdhBufferLine.put(fixNumber(spdh.getDeviceType(), 2).getBytes());
		//transmission number
		spdhBufferLine.put(fixNumber(Byte.toString(spdh.getTransmissionNumber()), 2).getBytes());
		//terminal name
		spdhBufferLine.put(fixString(spdh.getTerminalName(), 16).getBytes());
		//employee id
		spdhBufferLine.put(fixString(spdh.getEmployeeId(), 6).getBytes());
		//date
		String strDate = (new SimpleDateFormat("yyMMdd")).format(spdh.getTerminalCreateTime());
		// Date and time are formatted separately as yyMMdd and HHmmss, six characters each,
		// matching the two fields that deserialize reads.
		spdhBufferLine.put(fixString(strDate, 6).getBytes());
		//time
		strDate = (new SimpleDateFormat("HHmmss")).format(spdh.getTerminalCreateTime());
		spdhBufferLine.put(fixString(strDate, 6).getBytes());
		//message type and subtype
		spdhBufferLine.put((byte) spdh.getMessageType().getId());
		spdhBufferLine.put((byte) spdh.getMessageSubType().getId());

		//Transaction Code
		spdhBufferLine.put(fixNumber(Byte.toString(spdh.getTransactionCode().getId()), 2).getBytes());
		//status flags
		spdhBufferLine.put((byte) spdh.getFlag1());
		spdhBufferLine.put((byte) spdh.getFlag2());
		spdhBufferLine.put((byte) spdh.getFlag3());

		//response code
		spdhBufferLine.put(fixNumber(spdh.getResponseCode().getCode(), 3).getBytes());	
		
		//write SPDH message buffer
		if (tagMapBytes.length!=0){
			spdhBufferLine.put(tagMapBytes);
		}

		int lcgMsgLen = spdhBufferLine.position();
		//calculate checksum
		byte cs = 0;
		((Buffer) spdhBufferLine).position(1);
		for (int i=1; i<lcgMsgLen; i++){
			cs = (byte)(cs^spdhBufferLine.get());
		}
		((Buffer) spdhBufferLine).position(lcgMsgLen);
		// Only the low seven bits are kept, so the checksum byte always lies in 0 to 127.
		spdhBufferLine.put((byte)(cs&127));
		
		byte[] spdhLine = new byte[lineSize];
		((Buffer) spdhBufferLine).flip();
		spdhBufferLine.get(spdhLine);
		
		return spdhLine;		
	}
	
	/**
	 * Assumes data begins with STX and holds the full line. A non-numeric count or code makes
	 * Byte.parseByte throw NumberFormatException, and an unknown type or subtype character makes
	 * the enum lookup throw IllegalArgumentException. Date and checksum problems throw
	 * SpdhRuntimeException.
	 */
	public static Spdh deserialize(byte[] data){
		Spdh spdh = new Spdh();
		int iPos = 0;
		//chars 2-3 	//device type
		iPos += 1;
		spdh.setDeviceType(getFixedTrimedString(data, iPos, 2));
		iPos += 2;
		//chars 4-5 	//transmission number
		spdh.setTransmissionNumber(Byte.parseByte(getFixedTrimedString(data, iPos, 2)));
		iPos += 2;
		//chars 6-21 	//terminal name
		spdh.setTerminalName(getFixedTrimedString(data, iPos, 16));
		iPos += 16;		
		//chars 22-27 	//employee Id
		spdh.setEmployeeId(getFixedTrimedString(data, iPos, 6));
		iPos += 6;
		//chars 28-33 	//date
		String dateStr = getFixedTrimedString(data, iPos, 6);
		iPos += 6;
		//chars 34-39 	//time
		String timeStr = getFixedTrimedString(data, iPos, 6);	
		iPos += 6;
		//chars 40-41 	//Message Type and Subtype
		spdh.setMessageType(SpdhMessageType.valueOf((char)data[iPos]));
		iPos += 1;
		spdh.setMessageSubType(SpdhMessageSubType.valueOf((char)data[iPos]));
		iPos += 1;
		//chars 42-43  //transaction code
		spdh.setTransactionCode(SpdhTransactionCode.valueOf(Byte.parseByte(getFixedTrimedString(data, iPos, 2))));
		iPos += 2;		
		//chars 44-46   //Flags 1-3
		spdh.setFlag1((char)data[iPos]);
		iPos += 1;
		spdh.setFlag2((char)data[iPos]);
		iPos += 1;
		spdh.setFlag3((char)data[iPos]);
		iPos += 1;
		//chars 47-49   //Response code
		spdh.setResponseCode(SpdhResponseCode.valueOfByCode(getFixedTrimedString(data, iPos, 3)));
		iPos += 3;
		
		try {			
			// missing date and time falls back to the current time
			String spdhDateString = dateStr + timeStr;
			// Only when both fields trim to empty, as when they are all spaces, does the current
			// time apply. Otherwise the twelve combined characters are parsed as yyMMddHHmmss.
			if (spdhDateString.isEmpty()) {
				spdh.setTerminalCreateTime(new Date());
			} else {
				spdh.setTerminalCreateTime((new SimpleDateFormat("yyMMddHHmmss")).parse(dateStr + timeStr));
			}
		} catch (ParseException e) {
			throw new SpdhRuntimeException("Failed to parse SPDH current date and time", e);
		}
		//Parse SPDH Buffer
		byte[] spdhBuffer = Arrays.copyOfRange(data, iPos, data.length);
		spdh.setTagMap(parseSpdhBuffer(new String(spdhBuffer, Charset.forName(TERM_CHARACTER_SET))));
		
		//checksum follows the end-of-text tag
		boolean hasChecksum = false;
		int tagETXpos=0;
		// Searches for ETX from the tag section onward; the checksum byte sits right after the
		// first ETX found.
		for (; iPos<data.length; iPos++){
			if (data[iPos]==tagETX){
				hasChecksum = true;
				tagETXpos = iPos+1;
				break;
			}
		}

		// A line with no ETX, or with ETX as its last byte, has no checksum and is rejected.
		if (hasChecksum && (tagETXpos<data.length)){
			byte msgCS = data[tagETXpos];
			byte cs = 0;
			// Recomputes the XOR over byte 1 through the ETX itself, the same range that serialize
			// covers.
			for (int i=1; i<tagETXpos; i++){
				cs = (byte)(cs^data[i]);
			}
			if (msgCS != (cs&127)){				
				throw new SpdhRuntimeException("SPDH message checksum does not match");
			}
		} else {
			throw new SpdhRuntimeException("Cannot verify SPDH. Checksum not found");
		}
		return spdh;
	}	
	
	@SuppressWarnings("unchecked")
	private static byte[] compileSpdhTagMap(Map<SpdhTag, String> tagMap){
 
		ByteBuffer spdhMsgBuffer = ByteBuffer.allocate(MAX_MESSAGE_SIZE);
		HashMap<SpdhTag, Serializable> combinedTagMap = new HashMap<SpdhTag, Serializable>();
		SpdhTag fidTag, sfidTag;
		String strVal;
		HashMap<SpdhTag, String> sfidsMap = null;
		
		//Create SPDH tag structure for serialization
		for (Entry<SpdhTag, String> e : tagMap.entrySet()) {
			fidTag = e.getKey();
			if (fidTag.isSFID()) {
				sfidTag = fidTag;
				fidTag = fidTag.getParentFID();
			} else {
				sfidTag = null;
			}
			if (combinedTagMap.containsKey(fidTag)) {
				sfidsMap = (HashMap<SpdhTag, String>)combinedTagMap.get(fidTag);
			} else {
				sfidsMap = null;
			}
			if (sfidsMap == null) {
				sfidsMap = new HashMap<SpdhTag, String>();
			}
			if(sfidTag!=null){
				sfidsMap.put(sfidTag, e.getValue());
			}
			combinedTagMap.put(fidTag, sfidsMap);
		} 
      
		//serialize combined tag structure
		for (Entry<SpdhTag, Serializable> en : combinedTagMap.entrySet()) {
			// An FID is written as FS plus the first character of its tag code. Its own value
			// follows only if the tag map holds that FID itself, so an FID present only through
			// its SFIDs is written with no value.
			char f = en.getKey().getTag().charAt(0);
			strVal = tagMap.get(en.getKey());
			spdhMsgBuffer.put((byte)tagFID);
			spdhMsgBuffer.put((byte)f);
			if (tagMap.containsKey(en.getKey())){
				if (strVal != null){
					try {
						spdhMsgBuffer.put(strVal.getBytes(TERM_CHARACTER_SET));
					} catch (UnsupportedEncodingException e1) {
						LOG.error(e1.getMessage(), e1);
					} 	
				}
			}        	
			
			for(Entry<SpdhTag, String> s : ((HashMap<SpdhTag, String>)en.getValue()).entrySet()){
				// An SFID code is the FID character followed by the subfield character, so only
				// the second character goes on the wire after RS.
				char sf = s.getKey().getTag().charAt(1);
				strVal = s.getValue();
				spdhMsgBuffer.put((byte)tagSFID);
				spdhMsgBuffer.put((byte)sf);
				
				if (strVal != null){
					try {
						spdhMsgBuffer.put(strVal.getBytes(TERM_CHARACTER_SET));
					} catch (UnsupportedEncodingException e1) {
						LOG.error(e1.getMessage(), e1);
					} 	
				}
			}
		}
		// ETX is always written, so even an empty tag map yields a one-byte tag section.
		spdhMsgBuffer.put((byte)tagETX);
		
		byte[] spdhMsg = new byte[spdhMsgBuffer.position()];
		((Buffer) spdhMsgBuffer).flip();
		spdhMsgBuffer.get(spdhMsg);
		
		return spdhMsg;
	}	
	
	/**
	 * LinkedHashMap keeps the tags in the order they appear on the wire.
	 */
	private static Map<SpdhTag, String> parseSpdhBuffer(String strSpdh){
		Map<SpdhTag, String> tagMap = new LinkedHashMap<SpdhTag, String>();
		parseSpdhBuffer(strSpdh, tagFID, tagMap, null);
		return tagMap;
	}	
	
	/**
	 * Splits on the given separator; at the FID level, FIDs '6' to '9' hold SFIDs after their own
	 * value, if any, and are parsed again with the SFID separator, prefixing each subfield code
	 * with the FID code.
	 */
	private static void parseSpdhBuffer(String strSpdh, char separator, Map<SpdhTag, String> tagMap, String currentTag){
		
		if (strSpdh.isEmpty()){
			return;
		}
		String strTag;
		String strValue;
		//only valid data - cut Checksum
		if (strSpdh.indexOf(tagETX)>-1){
			strSpdh = strSpdh.substring(0, strSpdh.indexOf(tagETX));
		}	
		
		//create tag map
		for (String s : strSpdh.split(String.valueOf(separator))){
			if (s.isEmpty()){
				continue;
			}
			// The first character of each piece is its code, and the rest, possibly empty, is its
			// value.
			char ch = s.charAt(0);
			strTag = String.valueOf(ch);
			strValue = "";
			if (s.length()>1){
				strValue = s.substring(1, s.length());
			}	
			if(separator==tagSFID){
				//SFIDs
				if (currentTag!=null && !currentTag.isEmpty()){
					// SFIDs are keyed with the parent FID prefixed, so subfield A under FID 6
					// becomes tag code 6A.
					strTag = currentTag + strTag;
				}	
				
				try {
					tagMap.put(SpdhTag.tagOf(strTag), strValue);
				} catch (IllegalArgumentException e) {
					LOG.warn("Unknown SPDH SFID {}='{}'", strTag, strValue);
				}
			} else {
				//FIDs
				if (ch >= 0x36 && ch <= 0x39){
					// The FID's own value runs up to the first RS. With no RS, the whole value
					// belongs to the FID and the recursive call gets an empty string and returns
					// at once. When an RS is present, the piece handed over starts with RS, so its
					// first split element is empty and skipped.
					int sfidPos = strValue.indexOf(tagSFID) < 0 ? strValue.length() : strValue.indexOf(tagSFID);
					parseSpdhBuffer(strValue.substring(sfidPos), tagSFID, tagMap, strTag);
					// Text before the first SFID is the FID's own value, as Emv7 carries.
					strValue = strValue.substring(0, sfidPos);
				}
				// FIDs 6 to 9 with no value of their own are not stored, so only their SFIDs
				// appear; every other FID is stored even when its value is empty.
				if (!strValue.isEmpty() || ch < 0x36 || ch > 0x39){
					// tagOf rejects unknown codes with IllegalArgumentException, so such fields
					// are logged and dropped rather than failing the whole message.
					try {
						tagMap.put(SpdhTag.tagOf(strTag), strValue);
					} catch (IllegalArgumentException e) {
						LOG.warn("Unknown SPDH FID {}='{}'", strTag, strValue);
					}
				}
			}
		}
	}
	
	private static String getFixedTrimedString(byte[] buffer, int offset, int length){
		// Decodes with the platform default charset and trims surrounding whitespace, so an
		// all-space field becomes an empty string. If the range runs past the buffer, copyOfRange
		// pads it with zero bytes, which trim also removes.
		return (new String(Arrays.copyOfRange(buffer, offset, offset + length))).trim();
	}	
	
	/**
	 * Left-aligns text to the given width: longer values are cut, shorter ones are padded with
	 * spaces on the right, and null becomes all spaces. "AB" at width 6 gives "AB    ".
	 */
	private static String fixString(String strIn, int length){
		StringBuilder strOut;
		if (strIn != null){
			if (strIn.length() > length){
    			return strIn.substring(0, length);
    		}
		} else {
			strIn = "";
		}
		strOut = new StringBuilder(strIn);
		while (strOut.length() < length){
			strOut.append(' ');
		}		
		return strOut.toString();		
	}	
	
	/**
	 * Right-aligns numbers: shorter values get leading zeros, longer ones keep only their first
	 * characters, and null becomes all zeros. "5" at width 3 gives "005".
	 */
	private static String fixNumber(String strIn, int length){
		StringBuilder strOut;
		if (strIn != null){
			if (strIn.length() > length){
    			return strIn.substring(0, length);
    		}
		} else {
			strIn = "";
		}
		strOut = new StringBuilder(strIn);
		while (strOut.length() < length){
			strOut.insert(0, '0');
		}		
		return strOut.toString();		
	}
}
