/*
 * Reads XML through a pull parser and turns each element whose direct children are named after
 * WinnerRespListener fields into one filled object. A static map, built once from the class's
 * public @SerializedName fields, links tag names to fields. parse keeps a stack of open elements,
 * sets a field when a matching leaf closes, and emits the winner when its parent closes.
 */
package com.qualelia;

import android.util.Xml;

import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class RegsiterListXMLParser {

    // WinnerRespListener's fields by their @SerializedName names
    private static final HashMap<String, Field> FIELDS = new HashMap<String, Field>();

    static {
        // getFields lists public fields only, including inherited ones; a field without the
        // annotation can never be filled from a tag.
        for (Field field : WinnerRespListener.class.getFields()) {
            SerializedName name = field.getAnnotation(SerializedName.class);
            if (name != null) {
                FIELDS.put(name.value(), field);
            }
        }
    }

    /**
     * Gives one WinnerRespListener for each element whose child elements carry its names, each
     * field set from the child's text; other elements are skipped.
     */
    public List<WinnerRespListener> parse(InputStream in) throws XmlPullParserException, IOException {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(in, null);
        List<WinnerRespListener> winners = new ArrayList<WinnerRespListener>();
        // One entry for each open element: the winner its children have filled so far, or null.
        List<WinnerRespListener> open = new ArrayList<WinnerRespListener>();
        // True from a start tag until the next tag closes, so only an element that closes with no
        // child element inside counts as a leaf.
        boolean leaf = false;
        String text = "";
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                open.add(null);
                leaf = true;
                text = "";
            } else if (event == XmlPullParser.TEXT) {
                // Text can arrive in several events, so the pieces are joined; because it is reset
                // at each start tag, it holds only the current leaf's text.
                text += parser.getText();
            } else if (event == XmlPullParser.END_TAG) {
                WinnerRespListener winner = open.remove(open.size() - 1);
                Field field = FIELDS.get(parser.getName());
                if (winner != null) {
                    winners.add(winner);
                } else if (leaf && field != null && !open.isEmpty()) {
                    WinnerRespListener parent = open.get(open.size() - 1);
                    // Trace for <Winner><playerName>Ann</playerName></Winner>: closing playerName
                    // finds Winner's slot null, puts a new object there and sets playerName to
                    // "Ann". Closing Winner then pops that object into the result.
                    if (parent == null) {
                        parent = new WinnerRespListener();
                        open.set(open.size() - 1, parent);
                    }
                    try {
                        field.set(parent, text.trim());
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
                leaf = false;
            }
        }
        return winners;
    }
}
