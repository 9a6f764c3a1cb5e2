/*
 * Holds terminal parameters loaded from up to four streams and answers lookups on them. One stream
 * is parsed as an INI document into parcrd, whose sections are read either by name or by name plus
 * an index. The other three are parsed by ParameterParser and merged into one map keyed by integer
 * tag. Tag lookups use the absolute value of the tag, and tags from 9000 to 9150 are reserved for
 * virtual print parameters: the plain lookups reject them, while the lookup that takes a
 * Transaction sends them to getVirtualProperty. All loading happens in the constructor, and the
 * shown methods only read afterwards.
 */
package cz.obroria.smartterminallibrary.tms;

import android.util.Log;

import cz.obroria.smartterminallibrary.transactions.Transaction;

import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.InvalidPropertiesFormatException;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.ini4j.Ini;
import org.ini4j.Profile;
import org.ini4j.Wini;

public class TmsParameters {
    private static final String TAG = TmsParameters.class.getName();
    private Ini parcrd_new;
    /**
     * INI view of the first stream; every string-based lookup below reads from it.
     */
    private Wini parcrd;

    private InputStream parcrdStream;
    private InputStream paremvStream;
    private InputStream paruziStream;
    private InputStream parsysStream;

    /**
     * Merged tag map from the three non-INI streams; a tag present in several streams keeps the
     * value from the stream parsed last.
     */
    private Map<Integer /*par_key*/, ParameterItem> par = new HashMap<>();


    /**
     * Any stream may be null. A null INI stream gives an empty Wini, so section lookups find
     * nothing, and a null parameter stream adds no tags. An IOException while reading the INI
     * stream propagates to the caller.
     */
    public TmsParameters(InputStream parcrdStream, InputStream paremvStream, InputStream paruziStream, InputStream parsysStream) throws IOException {
        if(parcrdStream != null) {
            parcrd =new Wini(parcrdStream);
        }else{
            parcrd =new Wini();
        }

        // The order sets precedence on duplicate tags, because putAll overwrites: a tag defined in
        // both paremvStream and parsysStream ends with the parsysStream value.
        if(paremvStream!=null) {
            par.putAll(ParameterParser.parse(paremvStream));
        }
        if(paruziStream!=null) {
            par.putAll(ParameterParser.parse(paruziStream));
        }
        if(parsysStream!=null) {
            par.putAll(ParameterParser.parse(parsysStream));
        }

    }

    private Set<String> getSet(List<Profile.Section> sections) {
        if (sections != null) {
            return sections.get(0).keySet();
        }
        return new HashSet<>();
    }

    /**
     * Only the first section of that name is read, so repeated sections with the same name are
     * ignored, and a null list yields an empty one. Only the keys are returned, in the section's
     * key order; the values are dropped.
     */
    private List<String> getList(List<Profile.Section> sections) {
        if (sections != null) {
            return new ArrayList<>(sections.get(0).keySet());
        }
        return new ArrayList<>();
    }

    /**
     * Uses the same first-section rule as getList, but each key is parsed as a decimal integer, so
     * '12=abc' becomes 12 → 'abc'. A non-numeric key makes Integer.valueOf throw
     * NumberFormatException out to the caller. Keys that parse to the same number, such as '07'
     * and '7', collapse into one entry, and the one iterated last wins.
     */
    private Map<Integer, String> getMap(List<Profile.Section> sections) {
        if (sections != null) {
            Map<Integer, String> ret = new HashMap<>();
            Profile.Section section = sections.get(0);
            for (Map.Entry<String, String> entry : section.entrySet()) {

                ret.put(Integer.valueOf(entry.getKey()), entry.getValue());
            }
            return ret;
        }
        return new HashMap<>();
    }

    /**
     * Only for sections declared without an index. For an indexed section,
     * InvalidPropertiesFormatException is thrown before parcrd is touched, and the overload taking
     * an index must be used instead.
     */
    public String getProperty(TmsParCrdSections sections, String keyname) throws InvalidPropertiesFormatException {
        if (sections.isIndex()) {
            throw new InvalidPropertiesFormatException("Property with index format");
        }
        return parcrd.get(sections.getName(), keyname);
    }

    public String getProperty(TmsParCrdSections sections, int index, String keyname) throws InvalidPropertiesFormatException {
        if (!sections.isIndex()) {
            throw new InvalidPropertiesFormatException("Property without index format");
        }
        // Indexed sections are stored under the base name, a colon and the index, so index 3 reads
        // the section '<name>:3'.
        return parcrd.get(sections.getName() + ":" + index, keyname);
    }

    /**
     * For Single-format sections, where each line only states that an entry exists, so the key
     * names are the data.
     */
    public List<String> getPropertiesSingle(TmsParCrdSections sections) throws InvalidPropertiesFormatException {
        if (!TmsSectionFormat.Single.equals(sections.getFormat())) {
            throw new InvalidPropertiesFormatException("Property is Key-value format, you must use getProperty");
        }
        return getList(parcrd.getAll(sections.getName()));
    }

    /**
     * For KeyValue-format sections, the whole first section comes back as a tag-to-value map; see
     * getMap for how keys are parsed.
     */
    public Map<Integer, String> getPropertiesKeyValue(TmsParCrdSections sections) throws InvalidPropertiesFormatException {
        if (!TmsSectionFormat.KeyValue.equals(sections.getFormat())) {
            throw new InvalidPropertiesFormatException("Property is Key-value format, you must use getProperty");
        }
        return getMap(parcrd.getAll(sections.getName()));
    }

    /**
     * Reads the indexed copy '<name>:<index>' of a KeyValue section. Only the format is checked
     * here, not isIndex.
     */
    public Map<Integer, String> getPropertiesKeyValue(TmsParCrdSections sections, int index) throws InvalidPropertiesFormatException {
        if (!TmsSectionFormat.KeyValue.equals(sections.getFormat())) {
            throw new InvalidPropertiesFormatException("Property is Key-value format, you must use getProperty");
        }
        return getMap(parcrd.getAll(sections.getName() + ":" + index));
    }

    /**
     * Negative tags are looked up by their absolute value, so -15 and 15 test the same entry. A
     * virtual print tag throws InvalidParameterException instead of returning false, and a null
     * tag throws NullPointerException when it is unboxed for Math.abs.
     */
    public boolean hasProperty(Integer tag) {
        Integer keyAbs = Math.abs(tag);
        if(keyAbs >= PRINT_BASE && keyAbs <= PRNT_MADDR) {
            throw new InvalidParameterException("You want virtual parameter, you need call getProperty with transaction.");
        }
        return par.get(keyAbs)!=null;
    }

    /**
     * Applies the same tag normalisation and virtual-range rejection as hasProperty; returns null
     * for a tag that no stream defined.
     */
    public ParameterItem getProperty(Integer tag) {
        Integer keyAbs = Math.abs(tag);
        if(keyAbs >= PRINT_BASE && keyAbs <= PRNT_MADDR) {
            throw new InvalidParameterException("You want virtual parameter, you need call getProperty with transaction.");
        }
        if (par != null) {
            return par.get(keyAbs);
        } else {
            Log.e(TAG, "Parameters aren't initialized.");
        }
        return null;
    }

    /**
     * A virtual tag is mapped to its enum constant and resolved through getVirtualProperty with
     * the transaction; any other tag is a plain map lookup. A tag inside 9000–9150 that matches no
     * constant, such as 9037, makes VirtualPrintParameters.valueOf throw IllegalArgumentException.
     */
    public ParameterItem getProperty(Integer tag, Transaction transaction) {
        Integer keyAbs = Math.abs(tag);
        if(keyAbs >= PRINT_BASE && keyAbs <= PRNT_MADDR) {
            return getVirtualProperty(VirtualPrintParameters.valueOf(keyAbs), transaction);
        }
        return par.get(keyAbs);
    }



    @Deprecated
    private ParameterItem getVirtualProperty(VirtualPrintParameters virtualPrintParameters, Transaction transaction) {
        switch (virtualPrintParameters) {
            case PRINT_DATE:
                break;
            case PRINT_TIME:
                break;
            case PRINT_TICKET_NO:
                break;
            case PRINT_POS_ID:
                break;
            case PRINT_AMOUNT:
                break;
            case PRINT_SEQ_ID:
                break;
            case PRINT_CARD_NAME:
                break;
            case PRINT_CARD_PAN:
                break;
            case PRINT_EXPIRY:
                break;
            case PRINT_AUTH_CODE:
                break;
            case PRINT_COUVERT:
                break;
            case PRINT_TOTAL:
                break;
            case PRINT_CASHMAN:
                break;
            case PRINT_INPUT:
                break;
            case PRINT_OPER:
                break;
            case PRINT_INVOICE1:
                break;
            case PRINT_INVOICE2:
                break;
            case PRINT_AMOUNT2:
                break;
            case PRINT_IS_BALANCE:
                break;
            case PRINT_BALANCE:
                break;
            case PRINT_CB_ADVERT:
                break;
            case PRINT_PIN_OK:
                break;
            case PRINT_2ND_AMOUNT:
                break;
            case PRINT_ALT_POSID:
                break;
            case PRINT_USER_VERIFY:
                break;
            case PRINT_FOREIGN_CURR:
                break;
            case PRINT_PIN_ENTER:
                break;
            case PRINT_PIN_MOBILE:
                break;
            case PRINT_BIN_NAME:
                break;
            case PRINT_CONTO_NAME:
                break;
            case PRINT_UNIDATA:
                break;
            case PRINT_DCC_PRINT:
                break;
            case PRINT_DCC_FOOTER:
                break;
            case PRINT_DCC_CURRENCY:
                break;
            case PRINT_DCC_AMOUNT:
                break;
            case PRINT_DCC_RATE:
                break;
            case PRINT_DCC_COMMISSION:
                break;
            case PRINT_EMV_AID:
                break;
            case PRINT_EMV_TVR:
                break;
            case PRINT_EMV_TSI:
                break;
            case PRINT_EMV_CERT_TYPE:
                break;
            case PRINT_EMV_CERT_NAME:
                break;
            case PRINT_EMV_CERT_VALUE:
                break;
            case PRINT_EMV_CVMR:
                break;
            case PRINT_EMV_ATC:
                break;
            case PRINT_EMV_RND:
                break;
            case PRINT_EMV_PAN_SEQ:
                break;
            case PRINT_EMV_OP_TYPE:
                break;
            case PRINT_EMV_AIP:
                break;
            case PRINT_EMV_ISSUER_AUTH:
                break;
            case PRINT_EMV_RESP:
                break;
            case PRINT_EMV_ARPC1:
                break;
            case PRINT_EMV_ARPC2:
                break;
            case PRINT_EMV_AMNT1:
                break;
            case PRINT_EMV_AMNT2:
                break;
            case PRINT_EMV_LABEL:
                break;
            case PRINT_EMV_PAN:
                break;
            case PRINT_EMV_EXP:
                break;
            case PRINT_EMV_RESP_STR:
                break;
            case PRINT_EMV_ISSUER_LEN:
                break;
            case PRINT_EMV_ISSUER_DATA1:
                break;
            case PRINT_EMV_ISSUER_DATA2:
                break;
            case PRINT_EMV_ISSUER_DATA3:
                break;
            case PRINT_EMV_CURRENCY:
                break;
            case PRINT_EMV_COUNTRY:
                break;
            case PRINT_EMV_DATETIME:
                break;
            case PRINT_EMV_IAC_DENIAL:
                break;
            case PRINT_EMV_IAC_ONLINE:
                break;
            case PRINT_EMV_IAC_DEFAULT:
                break;
            case PRINT_EMV_TAC_DENIAL:
                break;
            case PRINT_EMV_TAC_ONLINE:
                break;
            case PRINT_EMV_TAC_DEFAULT:
                break;
            case PRINT_EMV_APP_NAME:
                break;
            case PRINT_EMV_TRN_OFFLINE:
                break;
            case PRINT_CLEMV_BRAND:
                break;
            case PRINT_CLEMV_OASA:
                break;
            case PRINT_EXT_OFFSET:
                break;
            case PRINT_ADVERT_TEXT:
                break;
            case PRINT_ADVERT_LINE1:
                break;
            case PRINT_ADVERT_LINE2:
                break;
            case PRINT_ADVERT_LINE3:
                break;
            case PRINT_ADVERT_LINE4:
                break;
            case PRINT_ADVERT_LINE5:
                break;
            case PRINT_ADVERT_LINE6:
                break;
            case PRINT_ADVERT_LINE7:
                break;
            case PRINT_ADVERT_LINE8:
                break;
        }
        return new ParameterItem(virtualPrintParameters.getIndex(),"X20", "UNDEFINED");
    }

    /**
     * PRINT_BASE and PRNT_MADDR bound the virtual tag range checked by the lookups: 9000 to 9150
     * inclusive.
     */
    private static final int PRNT_LADDR = 9000;
    private static final int PRNT_MADDR = 9150;
    private static final int PRINT_BASE = 9000;
    private static final int PRINT_CLEMV_OFFSET = 90;
    /**
     * Group bases are derived from the offsets: 9000 + 90 = 9090, where PRINT_CLEMV_BRAND starts,
     * 9000 + 40 = 9040 for PRINT_EMV_AID, and 9000 + 120 = 9120 for PRINT_ADVERT_TEXT.
     */
    private static final int PRINT_CLEMV_BASE = PRINT_BASE + PRINT_CLEMV_OFFSET;
    private static final int PRINT_EMV_OFFSET = 40;
    private static final int PRINT_EMV_BASE = PRINT_BASE + PRINT_EMV_OFFSET;
    private static final int PRINT_EXT_OFFSET = 120;
    private static final int PRINT_EXT_BASE = PRINT_BASE + PRINT_EXT_OFFSET;

    /**
     * Virtual print tags with their numeric index. The numbers are not contiguous, so gaps such as
     * 9037–9039 and 9077–9089 have no constant.
     */
    enum VirtualPrintParameters {
        PRINT_DATE(9000), PRINT_TIME(9001), PRINT_TICKET_NO(9002), PRINT_POS_ID(9003), PRINT_AMOUNT(9004),
        PRINT_SEQ_ID(9005), PRINT_CARD_NAME(9006), PRINT_CARD_PAN(9007),
        PRINT_EXPIRY(9008), PRINT_AUTH_CODE(9009), PRINT_COUVERT(9010),
        PRINT_TOTAL(9011), PRINT_CASHMAN(9012), PRINT_INPUT(9013),
        PRINT_OPER(9014), PRINT_INVOICE1(9015), PRINT_INVOICE2(9016),
        PRINT_AMOUNT2(9017), PRINT_IS_BALANCE(9018), PRINT_BALANCE(9019),
        PRINT_CB_ADVERT(9020), PRINT_PIN_OK(9021), PRINT_2ND_AMOUNT(9022),
        PRINT_ALT_POSID(9023), PRINT_USER_VERIFY(9024), PRINT_FOREIGN_CURR(9025),
        PRINT_PIN_ENTER(9026), PRINT_PIN_MOBILE(9027), PRINT_BIN_NAME(9028),
        PRINT_CONTO_NAME(9029), PRINT_UNIDATA(9030), PRINT_DCC_PRINT(9031),
        PRINT_DCC_FOOTER(9032), PRINT_DCC_CURRENCY(9033), PRINT_DCC_AMOUNT(9034),
        PRINT_DCC_RATE(9035), PRINT_DCC_COMMISSION(9036), PRINT_EMV_AID(9040),
        PRINT_EMV_TVR(9041), PRINT_EMV_TSI(9042), PRINT_EMV_CERT_TYPE(9043),
        PRINT_EMV_CERT_NAME(9044), PRINT_EMV_CERT_VALUE(9045), PRINT_EMV_CVMR(9046),
        PRINT_EMV_ATC(9047), PRINT_EMV_RND(9048), PRINT_EMV_PAN_SEQ(9049),
        PRINT_EMV_OP_TYPE(9050), PRINT_EMV_AIP(9051), PRINT_EMV_ISSUER_AUTH(9052),
        PRINT_EMV_RESP(9053), PRINT_EMV_ARPC1(9054), PRINT_EMV_ARPC2(9055),
        PRINT_EMV_AMNT1(9056), PRINT_EMV_AMNT2(9057), PRINT_EMV_LABEL(9058),
        PRINT_EMV_PAN(9059), PRINT_EMV_EXP(9060), PRINT_EMV_RESP_STR(9061),
        PRINT_EMV_ISSUER_LEN(9062), PRINT_EMV_ISSUER_DATA1(9063), PRINT_EMV_ISSUER_DATA2(9064),
        PRINT_EMV_ISSUER_DATA3(9065), PRINT_EMV_CURRENCY(9066), PRINT_EMV_COUNTRY(9067),
        PRINT_EMV_DATETIME(9068), PRINT_EMV_IAC_DENIAL(9069), PRINT_EMV_IAC_ONLINE(9070),
        PRINT_EMV_IAC_DEFAULT(9071), PRINT_EMV_TAC_DENIAL(9072), PRINT_EMV_TAC_ONLINE(9073),
        PRINT_EMV_TAC_DEFAULT(9074), PRINT_EMV_APP_NAME(9075), PRINT_EMV_TRN_OFFLINE(9076),
        PRINT_CLEMV_BRAND(9090), PRINT_CLEMV_OASA(9091), PRINT_EXT_OFFSET(120),
        PRINT_ADVERT_TEXT(9120), PRINT_ADVERT_LINE1(9121), PRINT_ADVERT_LINE2(9122),
        PRINT_ADVERT_LINE3(9123), PRINT_ADVERT_LINE4(9124), PRINT_ADVERT_LINE5(9125),
        PRINT_ADVERT_LINE6(9126), PRINT_ADVERT_LINE7(9127), PRINT_ADVERT_LINE8(9128);

        private int index;

        VirtualPrintParameters(int index) {
            this.index = index;
        }

        public int getIndex() {
            return index;
        }


        /**
         * Searches all constants linearly by index, not by name; it overloads the built-in
         * valueOf(String). An unknown tag throws IllegalArgumentException with the tag printed in
         * hexadecimal with a 0x prefix.
         */
        public static VirtualPrintParameters valueOf(int parameterTag) {
            for (VirtualPrintParameters enumValue : VirtualPrintParameters.class.getEnumConstants()) {
                if (enumValue.getIndex()==parameterTag) {
                    return enumValue;
                }
            }
            throw new IllegalArgumentException("Unknown " + VirtualPrintParameters.class.getName() + " enum tag:" + String.format("%#08x", parameterTag));
        }

    }


}
