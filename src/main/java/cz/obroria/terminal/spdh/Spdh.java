/*
 * Holds one SPDH message as a mutable bean: the fixed header fields that SpdhFactory writes and
 * reads, plus a map from field tags to string values. Field-level JAXB access and the Jackson
 * annotations let the same object be bound to XML and to JSON. The creation time is copied on the
 * way in and on the way out, and clone copies the tag map, so a copy can be edited without
 * changing the original. equals and hashCode are built over the same set of fields.
 */
package cz.obroria.terminal.spdh;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
public final class Spdh implements Cloneable, Serializable {
	private static final long serialVersionUID = -8483022941378313627L;
	
	
	private String deviceType;
	/**
	 * Serialized as decimal text zero-padded to two characters, so 7 becomes "07".
	 */
	private byte transmissionNumber;
	private String terminalName;
	private String employeeId;
	/**
	 * The JSON form is a string in the pattern yyyy-MM-dd'T'HH:mm:ss, so milliseconds are dropped
	 * on a JSON round trip.
	 */
	@JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd'T'HH:mm:ss")
	private Date terminalCreateTime;
	@XmlElement(type=char.class)
	private SpdhMessageType messageType;
	@XmlElement(type=char.class)
	private SpdhMessageSubType messageSubType;
	@XmlElement(type=byte.class)
	private SpdhTransactionCode transactionCode;
	/**
	 * Each status flag defaults to the character '0' and is written as one raw header byte.
	 */
	private char flag1 = '0';
	private char flag2 = '0';
	private char flag3 = '0';
	@XmlElement(type=int.class)
	private SpdhResponseCode responseCode;
	
	/**
	 * Holds FID and SFID entries side by side as separate keys; SpdhFactory groups the SFIDs under
	 * their parent FID only when it serializes.
	 */
	private Map<SpdhTag, String> tagMap=new HashMap<SpdhTag, String>();
	
	public String getDeviceType() {
		return deviceType;
	}
	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}
	public byte getTransmissionNumber() {
		return transmissionNumber;
	}
	public void setTransmissionNumber(byte transmissionNumber) {
		this.transmissionNumber = transmissionNumber;
	}
	public String getTerminalName() {
		return terminalName;
	}
	public void setTerminalName(String terminalName) {
		this.terminalName = terminalName;
	}
	public String getEmployeeId() {
		return employeeId;
	}
	public void setEmployeeId(String employeeId) {
		this.employeeId = employeeId;
	}
	public Date getTerminalCreateTime() {
		// Returns a copy, so changing the returned Date leaves this message unchanged.
		return terminalCreateTime==null?null:(Date)terminalCreateTime.clone();
	}
	public void setTerminalCreateTime(Date terminalCreateTime) {
		// Stores a copy, so later changes to the caller's Date do not reach this message.
		this.terminalCreateTime = terminalCreateTime==null?null:(Date)terminalCreateTime.clone();
	}
	public SpdhMessageType getMessageType() {
		return messageType;
	}
	public void setMessageType(SpdhMessageType messageType) {
		this.messageType = messageType;
	}
	public SpdhMessageSubType getMessageSubType() {
		return messageSubType;
	}
	public void setMessageSubType(SpdhMessageSubType messageSubType) {
		this.messageSubType = messageSubType;
	}
	public SpdhTransactionCode getTransactionCode() {
		return transactionCode;
	}
	public void setTransactionCode(SpdhTransactionCode transactionCode) {
		this.transactionCode = transactionCode;
	}
	public char getFlag1() {
		return flag1;
	}
	public void setFlag1(char flag1) {
		this.flag1 = flag1;
	}
	public char getFlag2() {
		return flag2;
	}
	public void setFlag2(char flag2) {
		this.flag2 = flag2;
	}
	public char getFlag3() {
		return flag3;
	}
	public void setFlag3(char flag3) {
		this.flag3 = flag3;
	}
	public SpdhResponseCode getResponseCode() {
		return responseCode;
	}
	public void setResponseCode(SpdhResponseCode responseCode) {
		this.responseCode = responseCode;
	}
	public Map<SpdhTag, String> getTagMap() {
		return tagMap;
	}
	/**
	 * May be given null. containsTag, getTag, setTag and removeTag then behave as if no tags exist
	 * and ignore writes.
	 */
	public void setTagMap(Map<SpdhTag, String> tagMap) {
		this.tagMap = tagMap;
	}
	public void removeAllTags() {
		this.tagMap.clear();
	}
	public boolean containsTag(SpdhTag tag) {
		if (tagMap == null) {
			return false;
		} else {
			return tagMap.containsKey(tag);
		}
	}
	public String getTag(SpdhTag tag) {
		if (tagMap == null) {
			return null;
		} else {
			return tagMap.get(tag);
		}
	}
	
	/**
	 * Replaces the value of a tag that is already present.
	 */
	public void setTag(SpdhTag tag, String value) {
		if(tagMap == null) {
			return;
		}
		tagMap.put(tag, value);
	}
	
	public void removeTag(SpdhTag tag) {
		if(tagMap == null) {
			return;
		}
		tagMap.remove(tag);		
	}
	
	/**
	 * JsonIgnore keeps this derived flag out of JSON, where Jackson would otherwise expose it as a
	 * reversal property. Only ReversalMAC, CustomerCanceledReversal and
	 * TerminalOrControllerReversal make it true.
	 */
	@JsonIgnore
	public boolean isReversal(){
		return this.messageSubType.equals(SpdhMessageSubType.ReversalMAC)
				|| this.messageSubType.equals(SpdhMessageSubType.CustomerCanceledReversal)
				|| this.messageSubType.equals(SpdhMessageSubType.TerminalOrControllerReversal);
	}
	
	@Override
	public Spdh clone(){
		// Builds a new instance field by field. Strings and enum constants are shared, the Date is
		// cloned, and the tag entries are copied into a fresh HashMap, so adding or removing tags
		// on the copy does not affect this message.
		Spdh result = new Spdh();
		result.deviceType=this.deviceType;
		result.transmissionNumber = this.transmissionNumber;
		result.terminalName=this.terminalName;
		result.employeeId=this.employeeId;
		result.terminalCreateTime = this.terminalCreateTime==null?null:(Date)this.terminalCreateTime.clone();
		result.messageType = this.messageType;
		result.messageSubType = this.messageSubType;
		result.transactionCode = this.transactionCode;
		result.flag1 = this.flag1;
		result.flag2 = this.flag2;
		result.flag3 = this.flag3;
		result.responseCode = this.responseCode;
		result.tagMap=new HashMap<SpdhTag, String>();
		for(SpdhTag key: this.tagMap.keySet()){
			result.tagMap.put(key, this.tagMap.get(key));
		}
		return result;
	}
	
	
	@Override
	public int hashCode() {
		// Uses the usual multiply-by-31 accumulation over exactly the fields that equals compares,
		// so equal messages get equal hashes. The chars and the byte contribute their numeric
		// values.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((deviceType == null) ? 0 : deviceType.hashCode());
		result = prime * result + ((employeeId == null) ? 0 : employeeId.hashCode());
		result = prime * result + flag1;
		result = prime * result + flag2;
		result = prime * result + flag3;
		result = prime * result + ((messageSubType == null) ? 0 : messageSubType.hashCode());
		result = prime * result + ((messageType == null) ? 0 : messageType.hashCode());
		result = prime * result + ((responseCode == null) ? 0 : responseCode.hashCode());
		result = prime * result + ((tagMap == null) ? 0 : tagMap.hashCode());
		result = prime * result + ((terminalCreateTime == null) ? 0 : terminalCreateTime.hashCode());
		result = prime * result + ((terminalName == null) ? 0 : terminalName.hashCode());
		result = prime * result + ((transactionCode!=null)?transactionCode.hashCode():0);
		result = prime * result + transmissionNumber;
		return result;
	}
	
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		// Enum fields are compared by identity, which is exact for enum constants. The tag maps
		// are compared with Map.equals, so a HashMap and a LinkedHashMap holding the same entries
		// match.
		Spdh other = (Spdh) obj;
		if (deviceType == null) {
			if (other.deviceType != null)
				return false;
		} else if (!deviceType.equals(other.deviceType))
			return false;
		if (employeeId == null) {
			if (other.employeeId != null)
				return false;
		} else if (!employeeId.equals(other.employeeId))
			return false;
		if (flag1 != other.flag1)
			return false;
		if (flag2 != other.flag2)
			return false;
		if (flag3 != other.flag3)
			return false;
		if (messageSubType != other.messageSubType)
			return false;
		if (messageType != other.messageType)
			return false;
		if (responseCode != other.responseCode)
			return false;
		if (tagMap == null) {
			if (other.tagMap != null)
				return false;
		} else if (!tagMap.equals(other.tagMap))
			return false;
		if (terminalCreateTime == null) {
			if (other.terminalCreateTime != null)
				return false;
		} else if (!terminalCreateTime.equals(other.terminalCreateTime))
			return false;
		if (terminalName == null) {
			if (other.terminalName != null)
				return false;
		} else if (!terminalName.equals(other.terminalName))
			return false;
		if (transactionCode != other.transactionCode)
			return false;
		if (transmissionNumber != other.transmissionNumber)
			return false;
		return true;
	}
	
	@Override
	public String toString() {
		return "Spdh [deviceType=" + deviceType + ", transmissionNumber="
				+ transmissionNumber + ", terminalName=" + terminalName
				+ ", employeeId=" + employeeId + ", terminalCreateTime="
				+ terminalCreateTime + ", messageType=" + messageType
				+ ", messageSubType=" + messageSubType + ", transactionCode="
				+ transactionCode + ", flag1=" + flag1 + ", flag2=" + flag2
				+ ", flag3=" + flag3 + ", responseCode=" + responseCode
				+ ", tagMap=" + tagMap + "]";
	}	
}
