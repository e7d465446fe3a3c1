/*
 * Sends a device the full set of forced states: eight input, digital-output and PWM-output force
 * flags, plus digital and PWM forced values. The constructor copies these from a get-forced
 * response and overwrites the one point named by port type and number. toByteArray packs the
 * arrays into a checksummed, escaped frame sized by the target address. processReceive returns a
 * parsed reply only when it is a put-forced response.
 */
package com.zenvilio.zenvilio.comm.req;

import com.zenvilio.zenvilio.BZenvilioNetwork;
import com.zenvilio.zenvilio.comm.BZenvilioCommunicator;
import com.zenvilio.zenvilio.comm.rsp.BZenvilioGetForcedResponse;
import com.zenvilio.zenvilio.comm.rsp.BZenvilioResponse;
import com.zenvilio.zenvilio.comm.rsp.ZenvilioMessageFactory;
import com.zenvilio.zenvilio.identify.BZenvilioPortTypeEnum;
import com.zenvilio.zenvilio.point.BZenvilioAbstractProxyExt;
import com.zenvilio.zenvilio.util.Utils;
import com.tridium.ddf.comm.IDdfDataFrame;
import com.tridium.ddf.comm.req.BDdfRequest;
import com.tridium.ddf.comm.rsp.BIDdfResponse;
import com.tridium.ddf.comm.rsp.DdfResponseException;

import javax.baja.log.Log;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * The BZenvilioPutForcedRequest is used to send the forced states of inputs, outputs and PWM outputs to a device.
 */
public  class BZenvilioPutForcedRequest extends BDdfRequest
{

  //////////////////////////////////////////
  //                                      //
  //             Fields                   //
  //                                      //
  //////////////////////////////////////////
  protected int targetDevice;
  public boolean[] inputForced;
  public boolean[] outputForced;
  public boolean[] outputForcedValues;
  public boolean[] pwmForced;
  public int[] pwmForcedValues;

  /**
   * A reference to the proxy to which this request is targeted.
   */
  protected BZenvilioAbstractProxyExt myProxy;
  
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
    byte[] messageBA;

    // Reads the host address through the proxy's network communicator, so myProxy must be set;
    // only the seven-argument constructor sets it.
    int ownAddress = ((BZenvilioCommunicator)((BZenvilioNetwork)myProxy.getNetwork()).getCommunicator()).getHostDeviceAddress();

    // addresses above 255 need the longer message; offset shifts the payload accordingly
    int offset = 0;
    // Addresses 0-255 fit one byte; 300, for example, takes the 24-byte form and is sent as 0x01
    // then 0x2C.
    if (targetDevice < 256)
    {
      // Short layout: masks at bytes 6-9, eight PWM values at 10-17, checksum at 18.
      messageBA = new byte[19];
      messageBA[0] = 0x7F;
      messageBA[3]=(byte)0x3E;
      messageBA[5]=(byte)12;
      messageBA[1]=(byte)ownAddress;
      messageBA[2]=(byte)targetDevice;
    }
    else
    {
      // The long layout is five bytes longer (length byte 17 instead of 12), and only the low byte
      // of the host address is sent, after a zero at byte 7.
      messageBA = new byte[24];
      messageBA[0] = 0x7F;
      messageBA[3]=(byte)0x3E;
      messageBA[5]=(byte)17;
      messageBA[7]=0;
      messageBA[8]=(byte)ownAddress;
      messageBA[9]=(byte)((targetDevice >> 8) & 0x00FF);
      messageBA[10]=(byte)(targetDevice & 0x00FF);
      offset = 5;
    }

    //Input Forced
    for (int i=0; i<8; i++)
    {
      // Entry 0 sets the high bit: i=0 gives 0x80 and i=3 gives 0x10, the same packing used for
      // all four masks.
      if (inputForced[i]) messageBA[6+offset] |= 0x80>>i;
    }
    //Digital forced
    for (int i=0; i<8; i++)
    {
      if (outputForced[i]) messageBA[7+offset] |= 0x80>>i;
    }
    //Digital forced values
    for (int i=0; i<8; i++)
    {
      if (outputForcedValues[i]) messageBA[8+offset] |= 0x80>>i;
    }
    //PWM Forced
    for (int i=0; i<8; i++)
    {
      if (pwmForced[i])
      {
        messageBA[9+offset] |= 0x80>>i;
      }
    }
    //pwmForcedValues
    for (int i=0; i<8; i++)
    {
      // Only the low eight bits of each PWM value are sent, so 300 becomes 44.
      messageBA[10+i+offset] = (byte)(pwmForcedValues[i] & 0x00FF);
    }

    // The checksum wraps modulo 256 and is taken over the unescaped bytes, before escapeMessage
    // runs.
    byte checksum=0;
    for (int i=0; i<(messageBA.length -1);i++)
    {
      checksum += messageBA[i];
    }
    messageBA[messageBA.length - 1] = checksum;

    return Utils.escapeMessage(messageBA);
  }




  //process the received message.
  public BIDdfResponse processReceive(IDdfDataFrame df) throws DdfResponseException
  {
    try
    {
      BZenvilioResponse response = ZenvilioMessageFactory.makeMessage(df);

      // Frames of any other message type fall through and yield null; any exception while parsing
      // becomes a DdfResponseException.
      if (response.msgType == BZenvilioResponse.PUT_FORCED_RESPONSE)
      {
        Log.getLog("zenvilio").trace("RECEIVED PUT FORCED RESPONSE!!!");
        return response;
      }
    }
    catch(Exception e) {throw new DdfResponseException(); }

    return null;
  }






  /**
   * Allocates the forced state arrays.
   */
  private final void initArrays()
  {
    inputForced=new boolean[8];
    outputForced=new boolean[8];
    outputForcedValues=new boolean[8];
    pwmForced=new boolean[8];
    pwmForcedValues=new int[8];
  }

  /**
   * Constructor setting the proxy that this request is for.
   */
  public BZenvilioPutForcedRequest(BZenvilioAbstractProxyExt proxy, int devAddress, BZenvilioPortTypeEnum portType, int point, boolean forced, int forcedValue, BZenvilioGetForcedResponse currentStates)
  {
    initArrays();

    this.myProxy = proxy;
    this.targetDevice = devAddress;

    // Starts from the device's current forced states so that only the addressed point changes when
    // the whole set is sent back.
    for (int i=0; i<8;i++)
    {
      inputForced[i] = currentStates.inputForced[i];
      outputForced[i] = currentStates.outputForced[i];
      outputForcedValues[i] = currentStates.outputForcedValues[i];
      pwmForced[i] = currentStates.pwmForced[i];
      pwmForcedValues[i] = currentStates.pwmForcedValues[i];
    }

    // Points are numbered from 1, so point 1 maps to index 0; a point outside 1-8 throws
    // ArrayIndexOutOfBoundsException.
    int pointIndex = point-1;
    if (portType==BZenvilioPortTypeEnum.UniversalInput) inputForced[pointIndex]=forced;
    if (portType==BZenvilioPortTypeEnum.DigitalOut)
    {
      outputForced[pointIndex]=forced;
      // Any non-zero forced value forces the digital output on.
      outputForcedValues[pointIndex]=forcedValue!=0;
    }
    if (portType==BZenvilioPortTypeEnum.AnalogOut)
    {
      pwmForced[pointIndex]=forced;
      pwmForcedValues[pointIndex]=forcedValue;
    }
  }

  /**
   * This constructor is needed for serialization.
   */
  public BZenvilioPutForcedRequest()
  {
    // The arrays start all false and zero, so the loops in toByteArray can read them.
    initArrays();
  }

  public Type getType(){ return TYPE; }
  public static final Type TYPE = Sys.loadType(BZenvilioPutForcedRequest.class);
}
