package com.zenvilio.zenvilio.comm.rsp;

import com.tridium.ndriver.io.TypedInputStream;

import java.io.InputStream;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * This class is responsible for decoding the content of a packet from field that is
 * a response to a Override send.
 *
 */
public class BZenvilioOverrideResponse
    extends BZenvilioResponse
{

  /**
   * These are set only by the stream constructor. They stay null or 0 with the no-argument
   * constructor.
   */
  public byte[] targetPoint;
  public byte status;
  public int remainingMin;

  ////////////////////////////////////////////////////////////////
  // Type
  ////////////////////////////////////////////////////////////////

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BZenvilioOverrideResponse.class);

  ///////////////////////////////////////////////////////////////
  // Methods
  ///////////////////////////////////////////////////////////////

  public BZenvilioOverrideResponse( InputStream in )
    throws Exception
  {
      super( in );
      ((TypedInputStream)in).skip( dataStart );
      // The payload is read as four bytes: a two-byte target point, one status byte, then
      // remaining minutes. Status is a Java byte, so values above 0x7F come out negative; the
      // minutes are unsigned, 0..255.
      targetPoint = ((TypedInputStream)in).readByteArray( 2 );
      status = ((TypedInputStream)in).readByteArray( 1 )[0];
      remainingMin = ((TypedInputStream)in).readUnsigned8();
  }

public BZenvilioOverrideResponse()
{
    super();
}
}
