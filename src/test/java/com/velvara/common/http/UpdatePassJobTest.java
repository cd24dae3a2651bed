/*
 * Checks the SMS part of the password change. A code sent to a member's number is read from the
 * server's printed output and accepted when typed back. An empty number is refused when sending,
 * and a code checked against a number that was never sent one is refused. All calls use the SMS
 * client through StandInServer.answer, so refusals arrive as non-200 responses with messages
 * rather than as errors.
 */
package com.velvara.common.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import com.velvara.common.bean.BaseResponse;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** UpdatePassActivity's server part against the stand-in: the member SMS code, then its check (the new password then
 *  goes to the native side, not to this server). */
@RunWith(RobolectricTestRunner.class)
public class UpdatePassJobTest {
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        activity = StandInServer.setUp();
    }

    /**
     * These 139 numbers differ from the registration tests' 138 numbers, since the server and its
     * sent codes outlive each test class.
     */
    private static Map<String, Object> phone(String mobile) {
        Map<String, Object> map = new HashMap<>();
        map.put("area_code", "86");
        map.put("mobile", mobile);
        return map;
    }

    @Test
    public void memberCodeIsSentAndAccepted() throws Exception {
        ApiService sms = HttpClientFactory.INSTANCE.get(ApiService.class, Type.SMS);
        assertEquals(200, StandInServer.answer(activity, sms.updatePassSendSms(phone("13900000001"))).getCode());
        String code = StandInServer.printedCode("13900000001");
        assertNotNull(code);
        Map<String, Object> typed = phone("13900000001");
        typed.put("validate_code", code);
        assertEquals(200, StandInServer.answer(activity, sms.updateValidateSms(typed)).getCode());
    }

    @Test
    public void badNumberAndUnsentCodeAreRefused() throws Exception {
        ApiService sms = HttpClientFactory.INSTANCE.get(ApiService.class, Type.SMS);
        // The empty string is the invalid input here. The request still completes normally, and
        // the refusal shows only in the code and message.
        BaseResponse<?> send = StandInServer.answer(activity, sms.updatePassSendSms(phone("")));
        assertNotEquals(200, send.getCode());
        assertEquals("invalid mobile number", send.getMessage());
        // No code has been sent to 13900000002 in this class, so any six digits are refused for
        // lack of a sent code, not as a mismatch.
        Map<String, Object> typed = phone("13900000002");
        typed.put("validate_code", "123456");
        BaseResponse<?> check = StandInServer.answer(activity, sms.updateValidateSms(typed));
        assertNotEquals(200, check.getCode());
        assertEquals("no verification code was sent to this number", check.getMessage());
    }
}
