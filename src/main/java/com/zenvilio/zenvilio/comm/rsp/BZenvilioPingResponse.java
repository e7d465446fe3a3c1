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
  static Class typeClass;
  public static final Type TYPE = Sys.loadType((typeClass != null)?typeClass:(typeClass = loadClass("[Lcom.zenvilio.zenvilio.comm.rsp.BZenvilioPingResponse;", false)));

  /**
   * Loads a class by name; unless keepArray is set, the element type
   * of the named array class is returned.
   */
  static Class loadClass( String name, boolean keepArray )
  {
    try
    {
      Class c = Class.forName( name );
      if (!keepArray)
      {
        c = c.getComponentType();
      }
      return c;
    }
    catch( ClassNotFoundException e )
    {
      throw new NoClassDefFoundError( e.getMessage() );
    }
  }
}
