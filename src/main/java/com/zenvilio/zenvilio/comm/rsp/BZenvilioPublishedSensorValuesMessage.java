/*
 * Decodes a published sensor values message into per-channel arrays. Five flag bytes give output
 * state, output override, sensor override, and global override trigger and cancel bits. Four
 * presence bytes then tell which averaged input, instantaneous input, virtual and analog output
 * values follow. The constructor reads everything in one pass in wire order, so each value's
 * position depends on every presence bit before it.
 */
package com.zenvilio.zenvilio.comm.rsp;

import com.tridium.ndriver.io.TypedInputStream;

import java.io.InputStream;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * This class is responsible for decoding the content of a packet from field that is 
 * a response to a sensor events send.
 *
 */
public class BZenvilioPublishedSensorValuesMessage
    extends BZenvilioResponse
{

    public boolean[] outputState;
    public boolean[] outputOverride;
    public boolean[] sensorOverride;
    public boolean[] globalOvrdTrigger;
    public boolean[] globalOvrdCancel;
    public float[] avgInput;
    public float[] instInput;
    public float[] virtual;
    public float[] analogOutput;
    private boolean A_present[];
    private boolean I_present[];
    private boolean V_present[];
    private boolean P_present[];

  ////////////////////////////////////////////////////////////////
  // Type
  ////////////////////////////////////////////////////////////////

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BZenvilioPublishedSensorValuesMessage.class);

  ///////////////////////////////////////////////////////////////
  // Methods
  ///////////////////////////////////////////////////////////////

  public BZenvilioPublishedSensorValuesMessage( InputStream in )
    throws Exception
  {
    // Decoding begins after skipping the inherited dataStart count, and each cast assumes the
    // stream is a TypedInputStream.
    super( in );
    ((TypedInputStream)in).skip( dataStart );
    int value = ((TypedInputStream)in).readUnsigned8();
    outputState = new boolean[ 8 ];
    // Each flag byte is unpacked with bit 7 in index 0, so a value of 0x40 sets only index 1.
    for (int j = 0, i = 7; i >= 0; i--, j++)
    {
       outputState[j] = (value & (1 << i)) != 0;

    }
    value = ((TypedInputStream)in).readUnsigned8();
    outputOverride = new boolean[ 8 ];
    for (int j = 0, i = 7; i >= 0; i--, j++)
    {
       outputOverride[j] = (value & (1 << i)) != 0;

    }
    value = ((TypedInputStream)in).readUnsigned8();
    sensorOverride = new boolean[ 8 ];
    for (int j = 0, i = 7; i >= 0; i--, j++)
    {
       sensorOverride[j] = (value & (1 << i)) != 0;

    }
    value = ((TypedInputStream)in).readUnsigned8();
    globalOvrdTrigger = new boolean[ 8 ];
    for (int j = 0, i = 7; i >= 0; i--, j++)
    {
       globalOvrdTrigger[j] = (value & (1 << i)) != 0;

    }
    value = ((TypedInputStream)in).readUnsigned8();
    globalOvrdCancel = new boolean[ 8 ];
    for (int j = 0, i = 7; i >= 0; i--, j++)
    {
       globalOvrdCancel[j] = (value & (1 << i)) != 0;

    }
    // Presence bytes use the same bit order. The number of set bits across all four decides how
    // many two-byte values follow, from none up to 32.
    int presentByte = ((TypedInputStream)in).readUnsigned8();
    A_present = new boolean[ 8 ];
    for (int j = 0, i = 7; i >= 0; i--, j++)
    {
        A_present[j] = (presentByte & 1 << i) != 0;

    }
    presentByte = ((TypedInputStream)in).readUnsigned8();
    I_present = new boolean[ 8 ];
    for (int j = 0, i = 7; i >= 0; i--, j++)
    {
        I_present[j] = (presentByte & 1 << i) != 0;

    }
    presentByte = ((TypedInputStream)in).readUnsigned8();
    V_present = new boolean[ 8 ];
    for (int j = 0, i = 7; i >= 0; i--, j++)
    {
        V_present[j] = (presentByte & 1 << i) != 0;

    }
    presentByte = ((TypedInputStream)in).readUnsigned8();
    P_present = new boolean[ 8 ];
    for (int j = 0, i = 7; i >= 0; i--, j++)
    {
        P_present[j] = (presentByte & 1 << i) != 0;

    }

    // Present values are signed 16-bit integers divided by 8, so raw 200 gives 25.0. Absent ones
    // become NaN and consume no bytes.
    avgInput = new float[ 16 ];
    for( int i = 0; i < 8; i++ )
    {
        if (A_present[i])
        {
            avgInput[i] = ((TypedInputStream)in).readSigned16() / 8.0f ;

      }
        else
        {
            avgInput[i] = Float.NaN;

      }
    }
    // These are read directly after the averaged inputs, so an extra or missing averaged value
    // shifts every instantaneous value.
    instInput = new float[ 16 ];
    for( int i = 0; i < 8; i++ )
    {
        if (I_present[i])
        {
            instInput[i] = ((TypedInputStream)in).readSigned16() / 8.0f ;

      }
        else
        {
            instInput[i] = Float.NaN;

      }
    }
    // Virtual values follow the instantaneous inputs and are decoded with the same divide-by-8
    // rule.
    virtual = new float[ 16 ];
    for( int i = 0; i < 8; i++ )
    {
        if (V_present[i])
        {
            virtual[i] = ((TypedInputStream)in).readSigned16() / 8.0f ;

      }
        else
        {
            virtual[i] = Float.NaN;

      }
    }
    // Analog outputs come last. With presence byte 0x80, only slot 0 reads two bytes and slots 1
    // through 7 are NaN.
    analogOutput = new float[ 16 ];
    for( int i = 0; i < 8; i++ )
    {
        if (P_present[i])
        {
            analogOutput[i] = ((TypedInputStream)in).readSigned16() / 8.0f ;

      }
        else
        {
            analogOutput[i] = Float.NaN;

      }
    }
  }

  public BZenvilioPublishedSensorValuesMessage()
  {
      super();
  }
}
