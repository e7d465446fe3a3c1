package com.zenvilio.zenvilio.comm.rsp;

import com.tridium.ddf.comm.rsp.BDdfResponse;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * This class is responsible for decoding the content of a packet that is
 * a response to a Ping send.
 *
 */
public class BZenvilioPingResponse
    extends BDdfResponse 
{

  ////////////////////////////////////////////////////////////////
  // Type
  ////////////////////////////////////////////////////////////////

  public Type getType() { return TYPE; }
  /**
   * This response has no fields and no parsing; only its Type is defined.
   */
  public static final Type TYPE = Sys.loadType(BZenvilioPingResponse.class);
}
