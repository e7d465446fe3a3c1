package com.zenvilio.zenvilio.comm.rsp;

import java.io.InputStream;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * This class is responsible for decoding the content of a packet from field that is
 * a response to a Put Force send.
 *
 */
public class BZenvilioPutForcedResponse
        extends BZenvilioResponse
{

  ////////////////////////////////////////////////////////////////
  // Type
  ////////////////////////////////////////////////////////////////

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BZenvilioPutForcedResponse.class);

  ///////////////////////////////////////////////////////////////
  // Methods
  ///////////////////////////////////////////////////////////////

  public BZenvilioPutForcedResponse( InputStream in )
    throws Exception
  {
    // Only the base response is parsed, and no further fields are decoded for this reply.
    super( in );
  }

  public BZenvilioPutForcedResponse()
  {
      super();
  }
}
