package cz.obroria.terminal.mnsp;

import com.fasterxml.jackson.annotation.JsonIgnore;

import cz.obroria.terminal.spdh.Spdh;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import org.apache.commons.codec.binary.Hex;

/**
 * The header fields and rawBody carry the wire data. The command and spdh are parsed from rawBody
 * by MnspFactory.deserializeBody and written back into it by serializeBody, so the two views agree
 * only right after one of those calls.
 */
@XmlRootElement
@XmlAccessorType( XmlAccessType.FIELD )
public final class Mnsp implements Cloneable, Serializable {

    private static final long serialVersionUID = -660999829506886522L;

    //after deserialzie, contains the Spdh
    private Spdh spdh;

    private String terminalName;

    private Integer seqNum;

    private MnspType type;

    @XmlElement(type = byte.class)
    private MnspCommand command;

    /**
     * Left out of JSON and XML, so those forms carry only the header, command and SPDH. Java
     * serialization still includes it.
     */
    @JsonIgnore
    @XmlTransient
    private byte[] rawBody;

    /**
     * Default constructor.
     */
    public Mnsp(){
    }

    /**
     * constructor used to create MNSP from values.
     *
     * @param terminalName MONET terminal name/ID associated with the mnsp
     * @param seqNum       MNSP sequence number
     * @param type         MNSP type
     * @param command      MNSP command
     * @param rawBody      MNSP raw body content
     */
    public Mnsp(String terminalName, Integer seqNum, MnspType type, MnspCommand command, byte[] rawBody) {
        this.terminalName = terminalName;
        this.seqNum = seqNum;
        this.type = type;
        this.command = command;
        // The raw body is copied in the constructors, the getter and the setter, so changing a
        // returned or passed array never alters the message.
        this.rawBody = rawBody == null ? null : rawBody.clone();
    }

    /**
     * constructor used to create MNSP from values.
     *
     * @param terminalName MONET terminal name/ID associated with the mnsp
     * @param seqNum       MNSP sequence number
     * @param type         MNSP type
     * @param command      MNSP command
     * @param rawBody      MNSP raw body content
     */
    public Mnsp(String terminalName, int seqNum, MnspType type, MnspCommand command, byte rawBody) {
        this.terminalName = terminalName;
        this.seqNum = seqNum;
        this.type = type;
        this.command = command;
        this.rawBody = new byte[] {rawBody};
    }


    public Integer getSeqNum() {
        return seqNum;
    }

    public void setSeqNum(Integer seqNum) {
        this.seqNum = seqNum;
    }

    public String getTerminalName() {
        return terminalName;
    }

    public void setTerminalName(String terminalName) {
        this.terminalName = terminalName;
    }

    public MnspType getType() {
        return type;
    }

    public void setType(MnspType type) {
        this.type = type;
    }

    public MnspCommand getCommand() {
        return command;
    }

    public void setCommand(MnspCommand command) {
        this.command = command;
    }

    public Spdh getSpdh() {
        return spdh;
    }

    public void setSpdh(Spdh spdh) {
        this.spdh = spdh;
    }

    public byte[] getRawBody() {
        return rawBody == null ? null : rawBody.clone();
    }

    public void setRawBody(byte[] rawBody) {
        this.rawBody = rawBody == null ? null : rawBody.clone();
    }

    public void setRawBody(byte rawBody) {
        this.rawBody = new byte[] {rawBody};
    }


    /**
     * Simple check whether Crypto method ignore raw body or not.
     * If crypto is applied (single or triple) the rawBody
     * is encrypted.
     *
     * @return if crypto is required
     */
    @JsonIgnore
    public boolean isCryptoRequired() {
        if(this.type == null){
            return false;
        } else {
            // A null type and Plain both mean the body is sent unencrypted.
            return MnspType.SingleDES.equals( this.type ) || MnspType.TrippleDES.equals( this.type );
        }
    }

    /**
     * Returns a clone of this model.
     *
     * @return deep-cloned model
     */
    @Override
    public Mnsp clone() {
        // Passing the field through the constructor gives the clone its own copy of the raw body;
        // the SPDH is cloned separately.
        Mnsp clone = new Mnsp(terminalName, seqNum, type, command, rawBody);
        if (spdh != null) {
            clone.setSpdh(spdh.clone());
        }
        return clone;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder( "Mnsp{" );
        sb.append( "seqNum=" ).append( seqNum );
        sb.append( ",terminalName=" ).append( terminalName );
        sb.append( ",type=" ).append( type );
        sb.append( ",command=" ).append( command );
        sb.append( ",spdh=" ).append( spdh );
        sb.append( ",raw=" );
        if(rawBody==null){
            sb.append("null");
        }  else {
            sb.append(Hex.encodeHex(rawBody));
        }
        sb.append( "}" );
        return sb.toString();
    }

    /**
     * Uses the same four fields as equals. The raw body and SPDH are excluded, which
     * TerminalCacheBean.removeResponse relies on when it compares responses.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((command == null) ? 0 : command.hashCode());
        result = prime * result + ((seqNum == null) ? 0 : seqNum.hashCode());
        result = prime * result + ((terminalName == null) ? 0 : terminalName.hashCode());
        result = prime * result + ((type != null) ? type.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (getClass() != obj.getClass()) return false;
        Mnsp other = (Mnsp) obj;
        if (command != other.command) return false;
        if (seqNum == null) {
            if (other.seqNum != null) return false;
        } else if (!seqNum.equals( other.seqNum )) return false;
        if (terminalName == null) {
            if (other.terminalName != null) return false;
        } else if (!terminalName.equals( other.terminalName )) return false;
        if (type != other.type) return false;
        return true;
    }
}
