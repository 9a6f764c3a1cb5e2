/*
 * Static helpers that build TtkInfo objects and format a kvc with its bank and slot as text such
 * as "A1B2C3|B1S2".
 */
package cz.obroria.smartterminallibrary.tms;

import cz.obroria.smartterminallibrary.utils.Hex;

public class TtkInfoFactory {

    static public String Info21Kvc(byte[] kvc, byte bank, byte slot)
    {
        // Unlike getKvcHex, substring(0, 6) throws StringIndexOutOfBoundsException when the kvc
        // text is shorter than six characters.
        return Hex.bcdToStr(kvc).substring(0, 6) + "|B" + bank + "S" + slot;
    }

    static public String Info21Kvc(TtkInfo ttkInfo)
    {
        return ttkInfo.getKvcHex() + "|B" + ttkInfo.getBank() + "S" + ttkInfo.getSlot();
    }

    static public TtkInfo build(byte[] kvc, int bank, int slot) {
        return new TtkInfo(kvc, bank, slot);
    }

    static public TtkInfo build(String kvc, int bank, int slot) {
        return new TtkInfo(kvc, bank, slot);
    }
}
