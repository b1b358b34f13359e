/*
 * Static helpers for XmlPullParser that test the current event and look up attributes. Each helper
 * matches either the exact name or the local name after the first colon. The tag checks compare
 * getEventType() with the parser's START_TAG (2) and END_TAG (3) constants before they read the
 * name.
 */
package o;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class WebSocketListener {
    public static boolean isEndTag(XmlPullParser xmlPullParser, String str) throws XmlPullParserException {
        return xmlPullParser.getEventType() == 3 && xmlPullParser.getName().equals(str);
    }

    public static boolean isStartTag(XmlPullParser xmlPullParser, String str) throws XmlPullParserException {
        return xmlPullParser.getEventType() == 2 && xmlPullParser.getName().equals(str);
    }

    public static boolean isStartTagIgnoringPrefix(XmlPullParser xmlPullParser, String str) throws XmlPullParserException {
        String name;
        if (xmlPullParser.getEventType() != 2) {
            return false;
        }
        String fullName = xmlPullParser.getName();
        // 58 is the ':' character. Only the first colon is cut, so "a:b:c" is compared as "b:c".
        int indexOf = fullName.indexOf(58);
        if (indexOf != -1) {
            name = fullName.substring(indexOf + 1);
        } else {
            name = fullName;
        }
        return name.equals(str);
    }

    /**
     * Scans attributes in order and returns the first value whose full name matches, or null when
     * none does or the tag has no attributes.
     */
    public static String getAttributeValue(XmlPullParser xmlPullParser, String str) {
        int attributeCount = xmlPullParser.getAttributeCount();
        for (int i = 0; i < attributeCount; i++) {
            if (xmlPullParser.getAttributeName(i).equals(str)) {
                return xmlPullParser.getAttributeValue(i);
            }
        }
        return null;
    }

    public static String getAttributeValueIgnoringPrefix(XmlPullParser xmlPullParser, String str) {
        String localName;
        int attributeCount = xmlPullParser.getAttributeCount();
        for (int i = 0; i < attributeCount; i++) {
            String attributeName = xmlPullParser.getAttributeName(i);
            // Same prefix stripping as for tags: "android:id" matches "id", and a plain "id" also
            // matches "id".
            int indexOf = attributeName.indexOf(58);
            if (indexOf != -1) {
                localName = attributeName.substring(indexOf + 1);
            } else {
                localName = attributeName;
            }
            if (localName.equals(str)) {
                return xmlPullParser.getAttributeValue(i);
            }
        }
        return null;
    }
}
