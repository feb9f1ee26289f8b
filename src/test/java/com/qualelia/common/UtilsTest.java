/*
 * Checks that Utils and serviceUtils return the same results for the same inputs: mapping response
 * texts to user messages, building an abbreviation from word initials, and turning name/value
 * pairs into a map. Each test calls both singletons with one input and compares them against a
 * single expected value.
 */
package com.qualelia.common;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.junit.Test;

public class UtilsTest {

    @Test
    public void errorTextsMapToTheirMessages() {
        // HashMap accepts a null key, so a null response text is tested like any other input.
        Map<String, String> cases = new HashMap<String, String>();
        cases.put(null, "Unable to connect server.");
        cases.put("<error>bad</error>", "Unable to connect server.");
        cases.put("Http Status code 404 Message Not Found", "Server not available");
        // The leading space is part of the expected message, because assertEquals compares strings
        // exactly.
        cases.put("Http Status code 500 Message", " Please Contact DB Administrator");
        cases.put("Connection refused", "Server not available");
        cases.put("Read timed out", "Unable to connect Server");
        // A body that matches none of the error texts must give null rather than a message.
        cases.put("<Winners/>", null);
        for (Map.Entry<String, String> c : cases.entrySet()) {
            // The input text is passed as the assertion message, so a failure shows which case
            // broke.
            assertEquals(c.getKey(), c.getValue(), Utils.getInstance().isSucessErrorResponse(c.getKey()));
            assertEquals(c.getKey(), c.getValue(), serviceUtils.getInstance().isSucessErrorResponse(c.getKey()));
        }
    }

    @Test
    public void getAbbreviationTakesEachWordsInitial() {
        // The double space between words still gives three letters, so an empty word between the
        // spaces adds no initial; lower-case initials come back upper-case.
        assertEquals("JMC", Utils.getInstance().getAbbreviation("jackpot  mobile casino"));
        assertEquals("JMC", serviceUtils.getInstance().getAbbreviation("jackpot  mobile casino"));
    }

    @Test
    public void nameValueParamsToHashKeepsTheLastValueOfAName() {
        // "a" is given twice, first with "1" and then with "3", so the map must keep the later
        // value.
        HashMap<String, String> hash = Utils.getInstance().nameValueParamsToHash(Arrays.<NameValuePair>asList(
                new BasicNameValuePair("a", "1"), new BasicNameValuePair("b", "2"), new BasicNameValuePair("a", "3")));
        assertEquals("3", hash.get("a"));
        assertEquals("2", hash.get("b"));
        // serviceUtils takes the map itself, and its result must equal the map it was given.
        assertEquals(hash, serviceUtils.getInstance().nameValueParamsToHash(hash));
    }
}
