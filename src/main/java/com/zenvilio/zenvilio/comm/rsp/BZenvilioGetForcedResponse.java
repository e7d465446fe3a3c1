/*
 * Decodes the reply to a Get Forced request into per-channel arrays: four flag bytes unpacked into
 * boolean arrays, then eight raw PWM values. All fields are filled once, in the constructor, by
 * reading the stream strictly in wire order, so the read order must match the packet layout
 * exactly.
 */
package com.zenvilio.zenvilio.comm.rsp;

import com.tridium.ndriver.io.TypedInputStream;

import java.io.InputStream;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * This class is responsible for decoding the content of a packet from field that is
 * a response to a Get Forced send.
 *
 */
public class BZenvilioGetForcedResponse
        extends BZenvilioResponse
{

  public boolean[] inputForced;
  public boolean[] outputForced;
  public boolean[] outputForcedValues;
  public boolean[] pwmForced;
  public int[] pwmForcedValues;

  ////////////////////////////////////////////////////////////////
  // Type
  ////////////////////////////////////////////////////////////////

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BZenvilioGetForcedResponse.class);

  ///////////////////////////////////////////////////////////////
  // Methods
  ///////////////////////////////////////////////////////////////

  public BZenvilioGetForcedResponse( InputStream in )
     throws Exception
  {
        // Reading starts after skipping the inherited dataStart count, and each cast assumes the
        // stream is a TypedInputStream, otherwise a ClassCastException is thrown.
        super( in );
        ((TypedInputStream)in).skip( dataStart );
    int flagByte = ((TypedInputStream)in).readUnsigned8();
	    inputForced = new boolean[ 8 ];
        // Index 0 takes the most significant bit: a flag byte of 0x81 gives true for channels 0
        // and 7 and false for 1 through 6.
        for (int j = 0, i = 7; i >= 0; i--, j++)
        {
            inputForced[j] = (flagByte & (1 << i)) != 0;
        }
    flagByte = ((TypedInputStream)in).readUnsigned8();
	    outputForced = new boolean[ 8 ];
        for (int j = 0, i = 7; i >= 0; i--, j++)
        {
            outputForced[j] = (flagByte & (1 << i)) != 0;
        }
    flagByte = ((TypedInputStream)in).readUnsigned8();
	    outputForcedValues = new boolean[ 8 ];
        for (int j = 0, i = 7; i >= 0; i--, j++)
        {
            outputForcedValues[j] = (flagByte & (1 << i)) != 0;
        }
    flagByte = ((TypedInputStream)in).readUnsigned8();
	    pwmForced = new boolean[ 8 ];
        for (int j = 0, i = 7; i >= 0; i--, j++)
        {
            pwmForced[j] = (flagByte & (1 << i)) != 0;
        }

	    // Eight unsigned bytes, each 0 to 255, one per PWM channel, read after the four flag
	    // bytes.
	    pwmForcedValues = new int[ 8 ];
        for (int i = 0; i < 8; i++)
        {
            pwmForcedValues[i] =  ((TypedInputStream)in).readUnsigned8();
        }
  }

  public BZenvilioGetForcedResponse()
  {
      super();
  }
}
