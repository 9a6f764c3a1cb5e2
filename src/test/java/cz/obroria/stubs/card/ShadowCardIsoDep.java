package cz.obroria.stubs.card;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.TagLostException;
import android.nfc.tech.IsoDep;
import android.os.Bundle;

import java.io.IOException;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowIsoDep;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Brings the contactless card stand-in to the phone under Robolectric: tap() hands a tag to the
 * NFC reader mode callback, and the tag's IsoDep exchanges its APDUs with the card (set for every
 * test in robolectric.properties, so that all tests share one sandbox and the native kernel
 * stand-in is loaded once).
 */
@Implements(IsoDep.class)
public class ShadowCardIsoDep extends ShadowIsoDep {

    private static final int ISO_DEP = 3; // android.nfc.tech.TagTechnology.ISO_DEP
    private static ContactlessCard cardInField;

    private ContactlessCard card;

    /**
     * The tag passed in is ignored here, and the card is whatever tap() put in the field. A real
     * IsoDep talks to the tag it was given.
     */
    @Override
    @Implementation
    protected void __constructor__(Tag tag) {
        card = cardInField;
    }

    @Override
    @Implementation
    protected byte[] transceive(byte[] data) throws IOException {
        if (!isConnected()) {
            throw new IllegalStateException("Call connect() first!");
        }
        if (card == null || card != cardInField) {
            throw new TagLostException();
        }
        return card.transceive(data);
    }

    /** Holds the card to the phone until the reader mode callback returns, then takes it away. */
    public static void tap(Context context, ContactlessCard card) {
        Tag tag = RuntimeEnvironment.getApiLevel() <= 33
                ? ReflectionHelpers.callStaticMethod(Tag.class, "createMockTag",
                        ClassParameter.from(byte[].class, card.getUid()),
                        ClassParameter.from(int[].class, new int[] {ISO_DEP}),
                        ClassParameter.from(Bundle[].class, new Bundle[] {new Bundle()}))
                : ReflectionHelpers.callStaticMethod(Tag.class, "createMockTag",
                        ClassParameter.from(byte[].class, card.getUid()),
                        ClassParameter.from(int[].class, new int[] {ISO_DEP}),
                        ClassParameter.from(Bundle[].class, new Bundle[] {new Bundle()}),
                        ClassParameter.from(long.class, 0L));
        cardInField = card;
        try {
            shadowOf(NfcAdapter.getDefaultAdapter(context)).dispatchTagDiscovered(tag);
        } finally {
            cardInField = null;
        }
    }
}
