/*
 * Decodes a published message carrying up to eight virtual sensor values, each present only when
 * its bit in a leading presence byte is set.
 */
package com.zenvilio.zenvilio.comm.rsp;

import com.tridium.ndriver.io.TypedInputStream;

import java.io.InputStream;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * This class is responsible for decoding the content of a packet from field that is
 * a response to a Publish Extended send.
 *
 */
public class BZenvilioPublishedExtendedVirtualSensorValuesMessage
        extends BZenvilioResponse
{

        public float[] virtual;
        private boolean V_present[];

  ////////////////////////////////////////////////////////////////
  // Type
  ////////////////////////////////////////////////////////////////

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BZenvilioPublishedExtendedVirtualSensorValuesMessage.class);

  /////////////////////////////////////////////////////////////
  public BZenvilioPublishedExtendedVirtualSensorValuesMessage( InputStream in )
    throws Exception
  {
    super( in );
    ((TypedInputStream)in).skip( dataStart );
    int presentByte = ((TypedInputStream)in).readUnsigned8();
    // Bit 7 of the presence byte maps to slot 0, and the byte after it is skipped unread.
    V_present = new boolean[ 8 ];
    for (int j = 0, i = 7; i >= 0; i--, j++)
    {
        V_present[j] = (presentByte & 1 << i) != 0;
    }
    ((TypedInputStream)in).skip(1);

    virtual = new float[ 8 ];
    for( int i = 0; i < 8; i++ )
    {
        if (V_present[i])
        {
            // Only present slots consume two bytes, which are read as a signed value and divided
            // by 8, so raw -12 gives -1.5. Absent slots become NaN and consume nothing, so with
            // presence byte 0xA0 four bytes are read, into slots 0 and 2.
            virtual[i] = ((TypedInputStream)in).readSigned16() / 8.0f ;

	}
        else
        {
            virtual[i] = Float.NaN;

	}
    }

  }

  public BZenvilioPublishedExtendedVirtualSensorValuesMessage()
  {
      super();
  }
}
