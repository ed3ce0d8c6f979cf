/*
 * Checks CommonUtils.isPhone and isEmail, which the login, register and forgotten-password screens
 * use, on accepted and refused samples. A phone must be exactly eleven digits with 13 to 19 in
 * front, and an e-mail needs a name, a single @ and a dotted domain.
 */
package com.dorrivio.jedver.ui.activities.loginreg;

import com.dorrivio.jedver.utils.common.CommonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The account checks of the login, register and forgotten-password screens (phone number or e-mail). */
@RunWith(RobolectricTestRunner.class)
public class AccountInputChecksTest {

    @Test
    public void phoneIsElevenDigitsFromOneThreeToOneNine() {
        assertTrue(CommonUtils.isPhone("13800000001"));
        assertTrue(CommonUtils.isPhone("19912345678"));
        // 12 in front is outside 13 to 19, so it is refused even with eleven digits.
        assertFalse(CommonUtils.isPhone("12800000001"));
        assertFalse(CommonUtils.isPhone("1380000000"));
        assertFalse(CommonUtils.isPhone("138000000012"));
        // A country prefix with + is not accepted.
        assertFalse(CommonUtils.isPhone("+8613800000001"));
        assertFalse(CommonUtils.isPhone("1380000000a"));
        assertFalse(CommonUtils.isPhone(""));
        // null gives false instead of throwing.
        assertFalse(CommonUtils.isPhone(null));
    }

    @Test
    public void emailNeedsNameAtDomainWithTopLevel() {
        assertTrue(CommonUtils.isEmail("user@example.com"));
        assertTrue(CommonUtils.isEmail("first.last+tag@mail.example.co"));
        assertFalse(CommonUtils.isEmail("user@example"));
        assertFalse(CommonUtils.isEmail("user.example.com"));
        // A doubled @ is refused.
        assertFalse(CommonUtils.isEmail("user@@example.com"));
        assertFalse(CommonUtils.isEmail("us er@example.com"));
        assertFalse(CommonUtils.isEmail("13800000001"));
        assertFalse(CommonUtils.isEmail(null));
    }
}
