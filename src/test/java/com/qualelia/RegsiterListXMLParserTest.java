/*
 * Feeds XML strings through RegsiterListXMLParser and checks which winners come out and what their
 * fields hold.
 */
package com.qualelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RegsiterListXMLParserTest {

    private List<WinnerRespListener> parse(String xml) throws Exception {
        return new RegsiterListXMLParser().parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
    }

    @Test
    public void readsEachWinnerAndSkipsOtherElements() throws Exception {
        // Meta yields no winner because its child names no field. city's surrounding spaces are
        // trimmed, and Ann has no amount child, so her amount stays null.
        List<WinnerRespListener> winners = parse("<Result><Count>2</Count>"
                + "<Winner><playerName>Ann</playerName><city> Reno </city><note>x</note></Winner>"
                + "<Meta><source>feed</source></Meta>"
                + "<Winner><playerName>Bo</playerName><amount>5</amount></Winner></Result>");
        assertEquals(2, winners.size());
        assertEquals("Ann", winners.get(0).playerName);
        assertEquals("Reno", winners.get(0).city);
        assertNull(winners.get(0).amount);
        assertEquals("Bo", winners.get(1).playerName);
        assertEquals("5", winners.get(1).amount);
    }

    @Test
    public void noWinnersGivesAnEmptyList() throws Exception {
        // A root whose only child names no field gives an empty list, not null.
        assertTrue(parse("<Result><Count>0</Count></Result>").isEmpty());
    }
}
