/*
 * Drives the registration calls through StandInServer in the order the register screen makes them.
 * A code is requested by SMS, read back from the server's printed output, checked, and then used
 * to register. A wrong code and a second registration of the same number are both expected to be
 * refused with specific messages. Every request goes through StandInServer.answer, which blocks
 * until the subscriber reports and throws only on a transport failure, so refusals come back as
 * non-200 responses.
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

/** RegisterActivity's job against the stand-in: send the SMS code, type it, register (as RegisterActivity calls it). */
@RunWith(RobolectricTestRunner.class)
public class RegisterJobTest {
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // StandInServer.setUp starts the server at most once per JVM but re-initialises
        // CommonApplication and builds a new Activity for every test.
        activity = StandInServer.setUp();
    }

    /**
     * Each test uses its own mobile number because the server keeps its state across tests, so
     * codes and registrations left by one test can't collide with another's.
     */
    private static Map<String, Object> phone(String mobile) {
        Map<String, Object> params = new HashMap<>();
        params.put("area_code", "86");
        params.put("mobile", mobile);
        return params;
    }

    /**
     * Registration goes through the BASE client rather than the SMS one. A refusal is returned
     * rather than thrown, so callers can read its code and message.
     */
    private BaseResponse<?> register(String mobile, String code) throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("area_code", "86");
        params.put("linkman_mobile", mobile);
        params.put("name", "Velvara Ltd");
        params.put("linkman", "Li Lei");
        params.put("dealer_id", "c764b5e7e46a11ecbadc0242ac170002");
        params.put("validate_code", code);
        params.put("birth_date", "3-7");
        params.put("product_type_id", "2");
        params.put("gender", 1);
        return StandInServer.answer(activity, HttpClientFactory.INSTANCE.get(ApiService.class, Type.BASE).register(params));
    }

    @Test
    public void sendCodeTypeItAndRegister() throws Exception {
        ApiService sms = HttpClientFactory.INSTANCE.get(ApiService.class, Type.SMS);
        assertEquals(200, StandInServer.answer(activity, sms.sendSms(phone("13800000001"))).getCode());
        // printedCode scans everything printed so far and returns the last code printed for this
        // number, or null when none was printed.
        String code = StandInServer.printedCode("13800000001");
        assertNotNull("the stand-in prints the code it sent", code);

        Map<String, Object> typed = phone("13800000001");
        typed.put("validate_code", code);
        assertEquals(200, StandInServer.answer(activity, sms.validateSms(typed)).getCode());
        assertEquals(200, register("13800000001", code).getCode());
    }

    @Test
    public void wrongCodeIsRefusedWithAMessage() throws Exception {
        ApiService sms = HttpClientFactory.INSTANCE.get(ApiService.class, Type.SMS);
        assertEquals(200, StandInServer.answer(activity, sms.sendSms(phone("13800000002"))).getCode());
        Map<String, Object> typed = phone("13800000002");
        // Picks whichever of two six-digit values differs from the printed code, so the typed code
        // is wrong whatever the server chose.
        typed.put("validate_code", StandInServer.printedCode("13800000002").equals("000000") ? "111111" : "000000");
        BaseResponse<?> answer = StandInServer.answer(activity, sms.validateSms(typed));
        assertNotEquals(200, answer.getCode());
        assertEquals("wrong verification code", answer.getMessage());
    }

    @Test
    public void aPhoneRegistersOnlyOnce() throws Exception {
        // No SMS is requested here, yet 123456 is accepted for the first registration. The second
        // call with the same number must then be refused for the number alone.
        assertEquals(200, register("13800000003", "123456").getCode());
        BaseResponse<?> again = register("13800000003", "123456");
        assertNotEquals(200, again.getCode());
        assertEquals("this phone number is already registered", again.getMessage());
    }
}
