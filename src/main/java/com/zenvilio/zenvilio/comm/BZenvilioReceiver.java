/*
 * Frames serial input for the driver: a frame starts when its first byte is BEGIN_CHAR, is
 * complete once the unescaped bytes reach 7 fixed bytes plus the big-endian data length in bytes 4
 * and 5, and is accepted only if that length is exact and the last byte matches an 8-bit sum. Both
 * length checks run on unescaped bytes.
 */
package com.zenvilio.zenvilio.comm;

import com.zenvilio.zenvilio.util.Utils;
import com.tridium.ddf.comm.IDdfDataFrame;
import com.tridium.ddfSerial.comm.BDdfSerialReceiver;

import javax.baja.log.Log;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BZenvilioReceiver extends BDdfSerialReceiver
{
    
    /**
     * Caps only the length used by isCompleteFrame; checkFrame reads the uncapped length.
     */
    public static final Property maxFrameSize = newProperty(0, 1050, null);

    public int getMaxFrameSize() { return getInt(maxFrameSize); }
    public void setMaxFrameSize(int v) { setInt(maxFrameSize, v, null); }

    public Type getType() { return TYPE; }

    public int isStartOfFrame(IDdfDataFrame frame)
    {
        if( frame.getFrameBytes()[0] == BEGIN_CHAR )
        {
            return 0;
        }
        return 1;
    }

    /**
     * A frame is complete once it holds the 7 frame bytes plus the data
     * length from bytes 4 and 5, capped at maxFrameSize.
     */
    public boolean isCompleteFrame(IDdfDataFrame dataFrame)
    {
        byte[] frame = Utils.unescapeMessage(dataFrame.getFrameBytes(), dataFrame.getFrameSize());
        if( frame.length < 7 )
        {
            return false;
        }
        // Example: bytes 4 and 5 of 0x01 0x02 give 258, so 265 bytes complete the frame; a
        // declared 2000 is capped to 1050, giving 1057 bytes, which checkFrame then rejects.
        int dataLength = Math.min(((frame[4] & 0xFF) * 256) + (frame[5] & 0xFF), getMaxFrameSize());
        if( frame.length < dataLength + 7 )
        {
            return false;
        }
        return true;
    }

    public boolean checkFrame(IDdfDataFrame dataFrame)
    {
        byte[] frame = Utils.unescapeMessage(dataFrame.getFrameBytes(), dataFrame.getFrameSize());
        int dataLength = ((frame[4] & 0xFF) * 256) + (frame[5] & 0xFF);
        if( frame.length != dataLength + 7)
        {
            String s = "Received invalid frame:";
            for( int i = 0; i < frame.length; i++) {
                // toHexString of a negative byte yields eight digits, so prefixing "0" and keeping
                // the last two gives two digits for every byte, for example 0x05 to "05".
                String t = "0" + Integer.toHexString(frame[i]);
                s += " " + t.substring(t.length() - 2);                
            }    
            Log.getLog("zenvilio").trace(s);
            return false;
        }
        
        byte checkSum = 0x00;
        
        // Sums every byte except the last, wrapping modulo 256.
        for( int i = 0; i < (dataLength + 6); i++)
        {
            checkSum += frame[i];
        }
        
        if( frame[frame.length - 1] == checkSum )
        {
            String s = "Received valid frame:";
            for( int i = 0; i < frame.length; i++) {
                String t = "0" + Integer.toHexString(frame[i]);
                s += " " + t.substring(t.length() - 2);                
            }    
            Log.getLog("zenvilio").trace(s);            
            return true;
        }
        else
        {
            String s = "Received invalid frame:";
            for( int i = 0; i < frame.length; i++) {
                String t = "0" + Integer.toHexString(frame[i]);
                s += " " + t.substring(t.length() - 2);                
            }    
            Log.getLog("zenvilio").trace(s);
            return false;
          }
    }

    static private char BEGIN_CHAR = 0x7F;
    public static final Type TYPE;
    static
    {
        TYPE = Sys.loadType(BZenvilioReceiver.class);
    }
}
