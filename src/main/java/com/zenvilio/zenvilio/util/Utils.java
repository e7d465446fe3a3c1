/*
 * Converts values to and from a two-byte wire format: escapes and unescapes message bytes that
 * match 'A' or 'a', packs a group/point/type triple into a two-byte address, scales reals to
 * fixed-point byte pairs, and reads a priority level from a proxy's write-status facets.
 * escapeMessage inserts one byte after each match, and unescapeMessage drops the byte after each
 * match, so unescapeMessage(escapeMessage(m), length) gives back m. Every method is static.
 */
package com.zenvilio.zenvilio.util;

import com.tridium.ddf.point.BDdfProxyExt;

import javax.baja.sys.BFacets;
import javax.baja.sys.BObject;

public class Utils
{
    // Drops the byte following every escaped byte in the first 'end' bytes of msg.
    public static byte[] unescapeMessage(byte[] msg, int end)
    {
        // msg must hold at least end bytes, or the copy throws. If an escape byte sits last, i
        // steps past end and the loop just ends.
        int numEscapes = 0;
        byte[] newMsg = new byte[end];
        System.arraycopy(msg, 0, newMsg, 0, end);
        for (int i = 0; i < end; i++)
        {
            newMsg[i - numEscapes] = msg[i];
            // The 0x5F mask clears bits 5 and 7, so 'A', 'a' and their high-bit forms all count as
            // escape bytes.
            if ((msg[i] & 0x5F) == 'A')
            {
                numEscapes++;
                i++;
            }
        }
        if (numEscapes == 0)
            return newMsg;
        byte[] trimmedMsg = new byte[end - numEscapes];
        System.arraycopy(newMsg, 0, trimmedMsg, 0, trimmedMsg.length);
        return trimmedMsg;
    }

    // Inserts a space after every byte that matches 'A' or 'a' (ignoring bit 7).
    public static byte[] escapeMessage(byte[] msg)
    {
        int numEscapes = 0;
        // At worst every byte is escaped, so twice the length always fits before trimming to
        // length plus escapes.
        byte[] newMsg = new byte[msg.length * 2];
        for (int i = 0; i < msg.length; i++)
        {
            newMsg[i + numEscapes] = msg[i];
            if ((msg[i] & 0x5F) == 'A')
            {
                newMsg[i + numEscapes + 1] = ' ';
                numEscapes++;
            }
        }
        byte[] trimmedMsg = new byte[msg.length + numEscapes];
        System.arraycopy(newMsg, 0, trimmedMsg, 0, trimmedMsg.length);
        return trimmedMsg;
    }
    
    /**
     * makeAddress places these values in the top three bits of the address.
     */
    public static int POINTTYPE_UI_AVG = 0; // UI points with averaging.
    public static int POINTTYPE_UI_INST = 1; // UI points with no averaging.
    public static int POINTTYPE_VIRTUAL = 2; // Virtual points.
    public static int POINTTYPE_EXT_VIRTUAL = 3; // Extended range virtual points.
    public static int POINTTYPE_AO = 4; // Analog Output.
    public static int POINTTYPE_DO = 5; // Digital Output.
    public static int POINTTYPE_UI_OVRD = 7; // UI points with user override.

    public static byte[] makeAddress(int group, int point, int pointType)
    {
        int numericValue = 0;
        // Group and point are 1-based. For example, group 2, point 10, type 4 gives 0x8000 + 8 + 1
        // = 0x8009, or bytes 0x80 0x09. Points wrap modulo 8, and groups 1 to 1024 fit bits 3 to
        // 12.
        group--;
        point--;
        numericValue += pointType << 13;
        numericValue += group << 3;
        numericValue += (point % 8);
        byte[] rawAddress = new byte[2];
        rawAddress[0] = (byte) ((numericValue >> 8) & 0xFF);
        rawAddress[1] = (byte) (numericValue & 0xFF);
        return rawAddress;
    }

    public static byte[] encodeReal(double value)
    {
        // Scaling by 8 keeps three fractional bits, truncated toward zero: 21.3 becomes 170, or
        // bytes 0x00 0xAA, and -1.5 becomes -12, or bytes 0xFF 0xF4.
        int enNum = (int) (value * 8);
        byte[] pair = new byte[2];
        pair[0] = (byte) ((enNum >> 8) & 0xFF);
        pair[1] = (byte) (enNum & 0xFF);
        return pair;
    }
    
    public static String getPrioLevel(BDdfProxyExt proxyExt)
    {
        String prioLevel = "def";
        // The result is the activeLevel facet's text, or "def" when the facets are null or lack
        // that key.
        BFacets facets = proxyExt.getWriteValue().getStatus().getFacets();
        if (!facets.isNull())
        {
            String[] keyList = facets.list();
            for (int i = 0; i < keyList.length; i++)
            {
                String key = keyList[i];
                BObject value = facets.get(key);
                if (key.equals("activeLevel"))
                    prioLevel = value.toString();
            }
        }

        return prioLevel;
    }
}
