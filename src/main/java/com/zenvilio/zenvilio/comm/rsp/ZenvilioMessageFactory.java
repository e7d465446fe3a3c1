/*
 * Turns a received data frame into a typed response object. The frame bytes are unescaped first,
 * the type byte is peeked, and the stream is rewound. The subclass chosen by that byte then parses
 * the whole frame from its start. Failures while reading or constructing are rethrown with the
 * frame bytes in the message.
 */
package com.zenvilio.zenvilio.comm.rsp;

import com.zenvilio.zenvilio.util.Utils;
import com.tridium.ddf.comm.IDdfDataFrame;
import com.tridium.driver.util.DrByteArrayUtil;
import com.tridium.ndriver.io.TypedInputStream;

import javax.baja.sys.BajaRuntimeException;

public class ZenvilioMessageFactory
{
  public static BZenvilioResponse makeMessage(IDdfDataFrame frame)
    throws Exception
  {
// Unescaping comes before any reading, so the offset of the type byte counts unescaped bytes; it
// sits outside the try, so its exceptions are not wrapped.
byte[] frameBytes = Utils.unescapeMessage(frame.getFrameBytes(), frame.getFrameSize());
    try
    {
      TypedInputStream is = new TypedInputStream(frameBytes, 0, frameBytes.length);
      // The message type is the fourth byte of the frame
      is.skip(3);
      int type = is.readUnsigned8();
      // Each response constructor reads from byte 0, so without this rewind it would start after
      // the type byte.
      is.reset();

      BZenvilioResponse resp = null;
      switch (type)
      {
        case BZenvilioResponse.SET_RESPONSE :
          resp = new BZenvilioSetResponse(is);
          break;
        case BZenvilioResponse.PUBLISHED_SENSOR_VALUES :
          resp = new BZenvilioPublishedSensorValuesMessage(is);
          break;
        case BZenvilioResponse.PUBLISHED_EXTENDED_VIRTUAL_SENSOR_VALUES :
            resp = new BZenvilioPublishedExtendedVirtualSensorValuesMessage(is);
            break;
        case BZenvilioResponse.OVERRIDE_RESPONSE :
            resp = new BZenvilioOverrideResponse(is);
            break;
        case BZenvilioResponse.FORCED_IO_STATES:
        	resp = new BZenvilioGetForcedResponse(is);
            break;    
        case BZenvilioResponse.PUT_FORCED_RESPONSE:
        	resp = new BZenvilioPutForcedResponse(is);
            break;

        // Unknown type codes yield an unrecognized message instead of taking the decode-error
        // path.
        default :
          resp = new BZenvilioUnrecognizedMessage(is);
          break;
      }
      return resp;
    }
    catch (Exception e)
    {
      // Any checked or runtime failure becomes an unchecked BajaRuntimeException, with the
      // unescaped frame bytes in the text for diagnosis.
      throw new BajaRuntimeException("decode error:\n" + DrByteArrayUtil.toString(frameBytes, frameBytes.length), e);
    }
  }
}
