package com.zenvilio.zenvilio.comm.req;

import com.zenvilio.zenvilio.util.Utils;
import com.tridium.ddf.comm.IDdfDataFrame;
import com.tridium.ddf.comm.req.BDdfRequest;
import com.tridium.ddf.comm.rsp.BDdfResponse;
import com.tridium.ddf.comm.rsp.BIDdfResponse;
import com.tridium.ddf.comm.rsp.DdfResponseException;
import com.tridium.ddf.point.BDdfProxyExt;

import javax.baja.log.Log;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * The BZenvilioOverrideSetupRequest is used to build a request that is sent to download setup information into a device.
 */
public class BZenvilioOverrideSetupRequest extends BDdfRequest
{

  public static byte ACTION_CANCEL = 0;
  public static byte ACTION_TRIGGER = 1;
  public static byte ACTION_QUERY = -1;

  //////////////////////////////////////////
  //                                      //
  //           Properties                 //
  //                                      //
  //////////////////////////////////////////
  protected int targetDevice;


  protected byte targetPoint_h;
  protected byte targetPoint_l;
  protected byte action;


  //////////////////////////////////////////
  //                                      //
  //             Fields                   //
  //                                      //
  //////////////////////////////////////////
  /**
   * A reference to the proxy to which this request is targeted.
   */
  protected BDdfProxyExt myProxy;

  //////////////////////////////////////////
  //                                      //
  //        Conversion Methods            //
  //                                      //
  //////////////////////////////////////////

  /**
   * Takes the parameters and builds a byte array of the message.
   */
  public byte[] toByteArray()
  {
    byte[] messageBA = new byte[28];
    messageBA[0]=0x7F;
    messageBA[3]=(byte)0x2A;
    messageBA[5]=0x15;
    messageBA[8]=-1;
    messageBA[11]=0x01;
    messageBA[12]=0x02;
    messageBA[13]=0x03;
    messageBA[14]=0x04;
    messageBA[15]=0x05;
    messageBA[16]=0x06;
    messageBA[17]=0x07;
    messageBA[18]=0x08;
    messageBA[19]=0x01;
    messageBA[20]=0x02;
    messageBA[21]=0x04;
    messageBA[22]=0x08;
    messageBA[23]=0x10;
    messageBA[24]=0x20;
    messageBA[25]=0x40;
    messageBA[26]=(byte)128;

    int i=0;
    messageBA[1]=0;
    messageBA[2]=(byte)targetDevice;

    // last byte carries the byte sum of the rest of the message
    byte checksum=0;
    for (i=0; i<(messageBA.length -1);i++)
    {
        checksum += messageBA[i];
    }
    messageBA[messageBA.length - 1] = checksum;


    return Utils.escapeMessage(messageBA);
  }



  /**
   * Returns a 'dummy' BDdfResponse.
   */
  public BIDdfResponse processReceive(IDdfDataFrame df) throws DdfResponseException
  {
    Log.getLog("zenvilio").trace("RECEIVED OVRD SETUP REQUEST RESPONSE!!!");
    return new BDdfResponse();
  }




  /**
   * Constructor setting the proxy that this request is for.
   */
  public BZenvilioOverrideSetupRequest(BDdfProxyExt proxy, int devAddress)
  {
    this.myProxy = proxy;
    this.targetDevice = devAddress;

  }

  /**
   * This constructor is needed for serialization.
   */
  public BZenvilioOverrideSetupRequest()
  {
  }

////////////////////////////////////////////////////////////////
// BDdfRequest
////////////////////////////////////////////////////////////////

  public Type getType(){ return TYPE; }
  public static final Type TYPE = Sys.loadType(BZenvilioOverrideSetupRequest.class);

}
