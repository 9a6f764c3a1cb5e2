/*
 * Checks the answers MnspOperation builds for a request: ACK and EOT without an SPDH, and a
 * response carrying only a response code. It also checks that building these answers leaves the
 * request untouched.
 */
package cz.obroria.terminal.mnsp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cz.obroria.terminal.spdh.Spdh;
import cz.obroria.terminal.spdh.SpdhResponseCode;
import cz.obroria.terminal.spdh.SpdhTag;
import cz.obroria.terminal.spdh.SpdhTest;

import org.junit.Test;

public class MnspOperationTest {

    /**
     * This is an instance field with an initializer, so each test gets a new request and changes
     * made by one test cannot reach another.
     */
    final Mnsp request = new Mnsp("T1234567", 42, MnspType.SingleDES, MnspCommand.STX, (byte[]) null);
    {
        Spdh spdh = SpdhTest.purchase();
        // Flags 1 and 3 are set to nonzero values so the response test can show they are reset to
        // '0'.
        spdh.setFlag1('1');
        spdh.setFlag3('2');
        request.setSpdh(spdh);
    }

    @Test
    public void ackAndEotAnswerTheRequestWithoutSpdh() {
        MnspOperation operation = MnspOperation.init(request);

        for (Mnsp answer : new Mnsp[] {operation.createACK(), operation.createEOT()}) {
            assertEquals("T1234567", answer.getTerminalName());
            // The answers keep the request's sequence number, type and terminal name, so they
            // match the request on the wire.
            assertEquals(Integer.valueOf(42), answer.getSeqNum());
            assertEquals(MnspType.SingleDES, answer.getType());
            assertNull(answer.getSpdh());
        }
        assertEquals(MnspCommand.ACK, operation.createACK().getCommand());
        assertEquals(MnspCommand.EOT, operation.createEOT().getCommand());
        // The request's tags are compared with a new purchase() to show that creating answers took
        // nothing out of the request's SPDH.
        assertEquals(SpdhTest.purchase().getTagMap(), request.getSpdh().getTagMap());
    }

    @Test
    public void responseCarriesTheCodeWithoutTagsOrFlags() {
        Mnsp response = MnspOperation.init(request).create(SpdhResponseCode.DeclinedExpiredCard);

        // The response equals the request under Mnsp.equals, so these fields come from the request
        // and only the SPDH is new.
        assertEquals(request, response);
        assertEquals(SpdhResponseCode.DeclinedExpiredCard, response.getSpdh().getResponseCode());
        assertTrue(response.getSpdh().getTagMap().isEmpty());
        assertEquals("000", "" + response.getSpdh().getFlag1() + response.getSpdh().getFlag2() + response.getSpdh().getFlag3());
        // The terminal create time is copied from the request while tags and flags are not.
        assertEquals(request.getSpdh().getTerminalCreateTime(), response.getSpdh().getTerminalCreateTime());

        // The request keeps its own response code, tags and flags, so create works on a separate
        // Spdh and not on the request's.
        assertEquals(SpdhResponseCode.Approved, request.getSpdh().getResponseCode());
        assertEquals("203", request.getSpdh().getTag(SpdhTag.CurrencyCode));
        assertEquals('1', request.getSpdh().getFlag1());
    }
}
