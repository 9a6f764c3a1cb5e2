/*
 * Provides a full purchase Spdh that the MNSP tests also use, and checks SPDH serialization in
 * both directions. It also checks checksum failure on altered bytes, required and optional tag
 * lookup, and mapping of response codes that share a numeric code.
 */
package cz.obroria.terminal.spdh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;

public class SpdhTest {

    /**
     * This method is public static so the MNSP tests in other packages can build the same message.
     * Each call returns a new object, which those tests rely on to compare against an unchanged
     * copy.
     */
    public static Spdh purchase() {
        Spdh spdh = new Spdh();
        spdh.setDeviceType("01");
        spdh.setTransmissionNumber((byte) 7);
        spdh.setTerminalName("T1234567");
        spdh.setEmployeeId("000042");
        spdh.setTerminalCreateTime(new GregorianCalendar(2024, Calendar.MARCH, 14, 9, 26, 53).getTime());
        spdh.setMessageType(SpdhMessageType.Financial);
        spdh.setMessageSubType(SpdhMessageSubType.Online);
        spdh.setTransactionCode(SpdhTransactionCode.NormalPurchase);
        spdh.setResponseCode(SpdhResponseCode.Approved);
        spdh.setTag(SpdhTag.Amount1, "000000012345");
        // Czech letters in this text and the footer test that non-ASCII text survives
        // serialization.
        spdh.setTag(SpdhTag.ResponseDisplay, "Platba přijata");
        spdh.setTag(SpdhTag.CurrencyCode, "203");
        spdh.setTag(SpdhTag.POSEntryMode, "071");
        spdh.setTag(SpdhTag.Emv7, "9F02060000000123");
        spdh.setTag(SpdhTag.TopupCardId, "4711");
        spdh.setTag(SpdhTag.PrintedFooterTextLine1, "Děkujeme za nákup");
        return spdh;
    }

    @Test
    public void tagsSubTagsAndCzechTextRoundTrip() {
        Spdh spdh = purchase();

        Spdh read = SpdhFactory.deserialize(SpdhFactory.serialize(spdh));

        // The tag maps are compared before the whole objects, so a failure shows whether the tags
        // or the other fields differ.
        assertEquals(spdh.getTagMap(), read.getTagMap());
        assertEquals(spdh, read);
    }

    @Test
    public void alteredMessageFailsItsChecksum() {
        byte[] data = SpdhFactory.serialize(purchase());
        // Flipping one bit of byte 60 alters the serialized message without changing its length,
        // so only the checksum can catch it.
        data[60] ^= 1;

        assertThrows(SpdhRuntimeException.class, () -> SpdhFactory.deserialize(data));
    }

    @Test
    public void missingTagThrowsOnlyWhenRequired() {
        Spdh spdh = purchase();

        assertEquals("203", SpdhHelper.getTag(spdh, SpdhTag.CurrencyCode, true));
        // A missing optional tag gives null, and the same tag asked for as required throws.
        assertNull(SpdhHelper.getTag(spdh, SpdhTag.ApprovalCode, false));
        assertThrows(SpdhRuntimeException.class, () -> SpdhHelper.getTag(spdh, SpdhTag.ApprovalCode, true));
    }

    @Test
    public void sharedResponseCodeMapsToItsFirstConstant() {
        // DeclinedGeneral and DeclinedCardBlocked both have code 050, and valueOf(50) returns
        // DeclinedGeneral, the first of them.
        assertEquals(SpdhResponseCode.DeclinedGeneral, SpdhResponseCode.valueOf(50));
        assertEquals(SpdhResponseCode.DeclinedUnableToAuthorize, SpdhResponseCode.valueOfByCode("074"));
        assertEquals("050", SpdhResponseCode.DeclinedCardBlocked.getCode());
        // A number with no constant raises IllegalArgumentException rather than returning null.
        assertThrows(IllegalArgumentException.class, () -> SpdhResponseCode.valueOf(999));
    }
}
