/*
 * Checks, under Robolectric so that Android text classes work, the small rule helpers the screens
 * use: RegexValidator objects built from the factory patterns, the static PaymentState predicates,
 * StringUtils card masking and email checks, and DecimalDigitsInputFilter. Each test builds its
 * own objects and the class has no fields, so the tests share no state and run in any order.
 */
package cz.obroria.smartpos.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.text.SpannableString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules the screens rest on: validators, payment states, string helpers and the amount filter.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void regexValidatorsAcceptGoodAndRefuseBadInput() {
        // A validator keeps the message of its last call in errorText: null after a pass and the
        // text given here after a failure, so each validate call overwrites what the one before it
        // left.
        RegexValidator ico = new RegexValidator(RegexValidator.icoRegex(), "ico");
        assertTrue(ico.validate("12345679"));
        assertNull(ico.errorText.get());
        assertFalse(ico.validate("1234567"));
        assertEquals("ico", ico.errorText.get());
        // Null input is refused rather than thrown on.
        assertFalse(ico.validate(null));

        RegexValidator email = new RegexValidator(RegexValidator.emailRegex(), "email");
        assertTrue(email.validate("jan.novak@example.com"));
        assertFalse(email.validate("jan.novak@"));

        RegexValidator phone = new RegexValidator(RegexValidator.phoneRegex(), "phone");
        assertTrue(phone.validate("+420601234567"));
        assertTrue(phone.validate("601234567"));
        assertFalse(phone.validate("+420 abc"));

        RegexValidator password = new RegexValidator(RegexValidator.passwordRegex(), "password");
        assertTrue(password.validate("heslo123"));
        assertFalse(password.validate("heslo"));
        assertFalse(password.validate("abcdefgh"));

        RegexValidator notEmpty = new RegexValidator(RegexValidator.notEmptyRegex(), "empty");
        assertTrue(notEmpty.validate("x"));
        // A string of only whitespace counts as empty, and the failure sets the message given at
        // construction.
        assertFalse(notEmpty.validate("   "));
        assertEquals("empty", notEmpty.errorText.get());
    }

    @Test
    public void paymentStatesTellOutcomeAndRetry() {
        // A null state is neither terminal nor titled, so callers can pass a state that is not
        // known yet.
        assertFalse(PaymentState.isTerminalState(null));
        assertNull(PaymentState.getTitle(null));
        assertFalse(PaymentState.isTerminalState(PaymentState.ONLINE_OPERATION));
        assertTrue(PaymentState.isSuccess(PaymentState.SUCCESS));
        assertTrue(PaymentState.isTerminalState(PaymentState.FAILED_NO_NFC));
        assertTrue(PaymentState.isFailure(PaymentState.FAILED_NOT_CONNECTED));
        // Retry is offered after a failed transaction, but not after the missing-NFC failure or
        // after a success.
        assertTrue(PaymentState.allowRetry(PaymentState.FAILED_TRANSACTION));
        assertFalse(PaymentState.allowRetry(PaymentState.FAILED_NO_NFC));
        assertFalse(PaymentState.allowRetry(PaymentState.SUCCESS));
        assertTrue(PaymentState.getTitle(PaymentState.SUCCESS).length() > 0);
    }

    @Test
    public void stringHelpersMaskCardsAndCheckEmails() {
        // Keeps the first six and last four digits: the sixteen digits become 6 digits, 6 stars
        // and 4 digits.
        assertEquals("499999******5671", StringUtils.maskCardNumberString("4999990012345671"));
        assertNull(StringUtils.maskCardNumberString(null));
        assertTrue(StringUtils.isValidEmail("jan@example.com"));
        assertFalse(StringUtils.isValidEmail("jan@"));
        assertFalse(StringUtils.isValidEmail(null));
        // isNullOrWhitespace looks through blanks while isNullOrEmpty does not, so a single space
        // is whitespace but not empty.
        assertTrue(StringUtils.isNullOrWhitespace(" "));
        assertFalse(StringUtils.isNullOrEmpty(" "));
    }

    @Test
    public void amountFilterAllowsSevenDigitsAndTwoDecimals() {
        // The arguments follow InputFilter.filter: the typed source and its range, the current
        // text and the replaced range. Null accepts the typed character, and an empty string
        // refuses it.
        DecimalDigitsInputFilter filter = new DecimalDigitsInputFilter(7, 2);
        assertNull(filter.filter("5", 0, 1, new SpannableString("123456"), 6, 6));
        // Seven integer digits are already typed, so an eighth is refused.
        assertEquals("", filter.filter("5", 0, 1, new SpannableString("1234567"), 7, 7));
        assertNull(filter.filter("5", 0, 1, new SpannableString("12.3"), 4, 4));
        // After the point a third decimal is refused.
        assertEquals("", filter.filter("5", 0, 1, new SpannableString("12.34"), 5, 5));
        // A letter is refused whatever the current text.
        assertEquals("", filter.filter("a", 0, 1, new SpannableString("12"), 2, 2));
    }
}
