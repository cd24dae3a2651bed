/*
 * Fixes the exact outputs of three helpers: the request signature built by AuthSortUtils and
 * SignUtils, the min–max number input filter, and the field copy from a contact entity to a
 * contact bean. The expected values are literals, so any change to sorting, encoding or the
 * filter's accept rule shows up as a mismatch.
 */
package com.velvara.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

import com.velvara.chat.bean.ContactInfoBean;
import com.velvara.sqlite.entity.ContactInfoEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/** The rules the signing, number input and bean copying rest on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void requestSignatureIsTheMd5OfTheSortedParametersWithATrailingAmpersand() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", SignUtils.sign("abc", SignUtils.SignType.MD5));
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", SignUtils.sign(null, SignUtils.SignType.MD5));

        Map<String, String> params = new HashMap<>();
        params.put("timestamp", "1700000000000");
        params.put("api_version", "1.0");
        params.put("app_id", "soho");
        params.put("device_id", null);
        // Keys come out in alphabetical order, joined by & with no trailing separator. device_id,
        // whose value is null, is left out entirely.
        assertEquals("api_version=1.0&app_id=soho&timestamp=1700000000000", AuthSortUtils.getSignParams(params));
        // An empty map gives an empty string. For the signature header, one & is appended to the
        // sorted string before its MD5 is taken and upper-cased.
        assertEquals("", AuthSortUtils.getSignParams(new HashMap<>()));
        // RetrofitManager's signature header
        assertEquals("2C0436B31380B0BF06F24D6879337BD9",
                SignUtils.sign(AuthSortUtils.getSignParams(params) + "&", SignUtils.SignType.MD5).toUpperCase());
    }

    @Test
    public void numberInputKeepsOnlyValuesWithinTheRange() {
        // Each case is judged on the text as it would read after the edit. "1" then "2" makes 12
        // and is accepted, "1" then "3" makes 13 and is refused, and a letter is refused.
        InputFilterMinMax month = new InputFilterMinMax("1", "12");
        assertTrue(accepts(month, "1", "2"));     // "12"
        assertFalse(accepts(month, "1", "3"));    // "13"
        assertFalse(accepts(month, "", "a"));
        assertTrue(accepts(month, "", "9"));
        // deleting is always allowed
        Spanned dest = new SpannableStringBuilder("12");
        assertNull(month.filter("", 0, 0, dest, 1, 2));
    }

    @Test
    public void beanCopyMatchesFieldsByNameWhateverTheirAccessorsAreCalled() {
        ContactInfoEntity entity = new ContactInfoEntity(5L, "Li Na", "10.0.0.8", "d1", "u42", true,
                "Sales", "Android", "pic.png", "Manager", true, "lina", "L", "lina");
        // The entity and the bean name their accessors differently, such as getSName on the bean,
        // yet fields still pair up by name. A null source gives null instead of throwing.
        ContactInfoBean bean = CopyPropertiesUtils.modelA2B(entity, ContactInfoBean.class);
        assertEquals("Li Na", bean.getSName());
        assertEquals("u42", bean.getSUserID());
        assertEquals("Sales", bean.getSDeptName());
        assertTrue(bean.isBIsDeparture());
        assertEquals("L", bean.getLetters());
        assertNull(CopyPropertiesUtils.modelA2B(null, ContactInfoBean.class));
    }

    /**
     * Inserts added at the end of a field already holding typed, then reports whether the filter
     * let the edit through. An InputFilter returns null to accept the change unaltered.
     */
    private static boolean accepts(InputFilterMinMax filter, String typed, String added) {
        Spanned dest = new SpannableStringBuilder(typed);
        return filter.filter(added, 0, added.length(), dest, typed.length(), typed.length()) == null;
    }
}
