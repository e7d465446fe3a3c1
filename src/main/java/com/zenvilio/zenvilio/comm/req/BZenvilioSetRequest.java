/*
 * Builds a write of one numeric value to a single port on a Zenvilio or Izac device, and confirms
 * the proxy's write when a set response comes back. Either explicit constructor computes the
 * address and value bytes at once. After the default constructor, setDeviceId and
 * setWritableSource must supply the device id and proxy, and toByteArray derives the same bytes
 * through setAllAddresses. toByteArray then frames those bytes with host and target addresses and
 * a checksum, and processReceive matches the reply.
 */
package com.zenvilio.zenvilio.comm.req;

import com.zenvilio.zenvilio.BZenvilioNetwork;
import com.zenvilio.zenvilio.comm.BZenvilioCommunicator;
import com.zenvilio.zenvilio.comm.rsp.BZenvilioResponse;
import com.zenvilio.zenvilio.comm.rsp.ZenvilioMessageFactory;
import com.zenvilio.zenvilio.identify.BZenvilioDeviceId;
import com.zenvilio.zenvilio.identify.BZenvilioPointId;
import com.zenvilio.zenvilio.identify.BZenvilioPortTypeEnum;
import com.zenvilio.zenvilio.izac.point.BZenvilioIzacProxyExt;
import com.zenvilio.zenvilio.point.BZenvilioAbstractProxyExt;
import com.zenvilio.zenvilio.util.Utils;
import com.tridium.ddf.comm.IDdfDataFrame;
import com.tridium.ddf.comm.req.BDdfWriteRequest;
import com.tridium.ddf.comm.req.IDdfWritable;
import com.tridium.ddf.comm.rsp.BIDdfResponse;
import com.tridium.ddf.comm.rsp.DdfResponseException;
import com.tridium.ddf.identify.BDdfIdParams;
import com.tridium.ddf.point.BDdfProxyExt;

import javax.baja.log.Log;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BZenvilioSetRequest is used to write a value to a Zenvilio point
 */
public class BZenvilioSetRequest
  extends BDdfWriteRequest
{
	// Properties
		//mapping
		///mapped from {@link BZenvilioPortTypeEnum}
    public static final Property portType = newProperty(0, BZenvilioPortTypeEnum.Virtual, null);

    //mapping
    ///mapped from point number
    public static final Property portNumber = newProperty(0, 0, null);


  	public BZenvilioPortTypeEnum getPortType() 
  	{ return (BZenvilioPortTypeEnum) get(portType); }

  	public void setPortType(BZenvilioPortTypeEnum v) 
  	{ set(portType, v, null); }

  	public int getPortNumber() 
  	{ return getInt(portNumber); }

  	public void setPortNumber(int v) 
  	{ setInt(portNumber, v, null); }


  //////////////////////////////////////////////////////////////////////////
  // Type
  //////////////////////////////////////////////////////////////////////////
    
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BZenvilioSetRequest.class);

  // Action Commands
  public static byte ACTION_CANCEL = 0x00;
  public static byte ACTION_TRIGGER = 0x01;
  public static byte ACTION_QUERY = (byte) 0xff;
    
  ////////////////////////////////////////////////////////////////
  //  Variables
  ////////////////////////////////////////////////////////////////
  protected int targetDevice;
  /**
   * High and low address bytes, taken in order from Utils.makeAddress for the target port; they
   * stay {0, 0} if the port type matches no branch.
   */
  protected byte targetPoint_h;
  protected byte targetPoint_l;
  /**
   * First two bytes of Utils.encodeReal's result for the value being written, sent in this order
   * right after the address bytes; any further bytes of that result are dropped.
   */
  protected byte newVal_h;
  protected byte newVal_l;
  /**
   * Raw double set only by setAllAddresses; the explicit constructors encode their value argument
   * directly and leave this at 0.
   */
  protected double newVal;
  /**
   * Supplies the point id, device and network used to build and package the frame; toByteArray and
   * processReceive dereference it, so a constructor or setWritableSource must set it first.
   */
  protected BDdfProxyExt myProxy;
  /**
   * When false, toByteArray recomputes the addresses and value from the proxy on every call.
   */
  protected boolean thisRequestWasCreatedExplicitly;
  

  ////////////////////////////////////////////////////////////////
  //  Request specific stuff
  ////////////////////////////////////////////////////////////////
  
  public String getTargetAddress()
  {
    // Yields the proxy's port number in decimal, e.g. port 12 gives "12"; the device number is not
    // part of it.
    return Integer.toString(((BZenvilioPointId) myProxy.getPointId()).getPortNumber());
  }

  public void setAllAddresses()  // this should be subclassed for both Zenvilio and Izac implementations
  {
    // do the device
    BZenvilioDeviceId myDevice = (BZenvilioDeviceId)getDeviceId();
    // Unit numbers below 256 use the short frame in toByteArray; larger ones switch it to the long
    // form.
    this.targetDevice = myDevice.getUnitNumber();
    
    
    // get the raw value and port id from the proxy
    newVal = getRawValue(myProxy);
    BZenvilioPointId pid = ((BZenvilioPointId)myProxy.getPointId());

    myProxy.getWriteValue();
    
    int portNum = pid.getPortNumber();
    byte[] addressData = new byte[2];
    Log log = Log.getLog("zenvilio");
    log.trace("setAllAddresses - pointType = " + pid.getPointType());

    // make the addresses based on port type
    BZenvilioPortTypeEnum pt = pid.getPointType();
    // The checks are separate ifs on distinct enum values, so at most one assigns; a type outside
    // these four pairs keeps the zeroed address.
    if (((pt.equals(BZenvilioPortTypeEnum.UniversalInput)) || (pt.equals(BZenvilioPortTypeEnum.IzacUniversalInput))))
      addressData = Utils.makeAddress(this.targetDevice, portNum, Utils.POINTTYPE_UI_AVG);

    if (pt.equals(BZenvilioPortTypeEnum.Virtual) || (pt.equals(BZenvilioPortTypeEnum.IzacVirtual))) {
      // The split is at 8: port 8 is addressed with POINTTYPE_VIRTUAL and port 9 with
      // POINTTYPE_EXT_VIRTUAL.
      if (portNum <= 0x08) // internal virtual
          addressData = Utils.makeAddress(this.targetDevice, portNum, Utils.POINTTYPE_VIRTUAL);
      else // external virtual
          addressData = Utils.makeAddress(this.targetDevice, portNum, Utils.POINTTYPE_EXT_VIRTUAL);
    }
      
    if (pt.equals(BZenvilioPortTypeEnum.AnalogOut) || (pt.equals(BZenvilioPortTypeEnum.IzacAnalogOut)))
      addressData = Utils.makeAddress(this.targetDevice, portNum,  Utils.POINTTYPE_AO);
      
    if (pt.equals(BZenvilioPortTypeEnum.DigitalOut) || (pt.equals(BZenvilioPortTypeEnum.IzacDigitalOut)))
      addressData = Utils.makeAddress(this.targetDevice, portNum,  Utils.POINTTYPE_DO);

    // assign the new addresses and new value

    this.targetPoint_h = addressData[0];
    this.targetPoint_l = addressData[1];
    byte[] newValBa = Utils.encodeReal(newVal);
    this.newVal_h = newValBa[0];
    this.newVal_l = newValBa[1];
  }

  public byte[] toByteArray() {
    byte[] message;
    Log log = Log.getLog("zenvilio_virtualWrite");
    log.trace("PACKAGING SET REQUEST for " + myProxy.getDdfDevice().getNavName() + " to " + myProxy.getPointId().toString());
    // A request from the default constructor has no address or value bytes yet, so they are
    // derived here from the current proxy and device id.
    if (!thisRequestWasCreatedExplicitly)  // default constructor will have happened
    {
      setAllAddresses();
    }
    // Read on every call; this requires the proxy's network to be a BZenvilioNetwork whose
    // communicator is a BZenvilioCommunicator, and only the low 8 bits of the address are sent.
    int ourDeviceAddress = ((BZenvilioCommunicator)((BZenvilioNetwork)myProxy.getNetwork()).getCommunicator()).getHostDeviceAddress();
    int byteCounter;
    // Short frame of 11 bytes: host at index 1, target at 2, index 4 left 0, and index 5 set to 4,
    // the count of data bytes at 6..9 before the checksum at 10.
    if (this.targetDevice < 256) {  // 1 byte address
        message = new byte[11];
        message[0] = (byte) 0x7f;
        message[1] = (byte) ourDeviceAddress;
        message[2] = (byte) this.targetDevice;
        message[3] = (byte) 0x65;
        message[5] = (byte) 0x04;
        byteCounter = 6;
    } else {  // 4 byte address
        // Long frame of 16 bytes: indices 1, 2, 4 and 6 stay 0, index 5 holds 9 (bytes 6..14), the
        // host sits at 8 and the target's low 16 bits at 9..10, e.g. device 300 (0x012C) gives
        // 0x01, 0x2C.
        message = new byte[16];
        message[0] = (byte) 0x7f;
        message[3] = (byte) 0x65;
        message[5] = (byte) 0x09;
        message[7] = (byte) 0x00;
        message[8] = (byte) ourDeviceAddress;
        message[9] = (byte) ((this.targetDevice >> 8) & 0xff);
        message[10] = (byte) (this.targetDevice & 0xff);
        byteCounter = 11;
    }
    message[byteCounter++] = this.targetPoint_h;
    message[byteCounter++] = this.targetPoint_l;
    message[byteCounter++] = this.newVal_h;
    // No increment after the last data byte: it lands at index 9 or 14, leaving the final index
    // for the checksum.
    message[byteCounter] = this.newVal_l;
    // calculate the checksum over every byte but the last, which holds it
    byte chkSum = 0;
    for (int i= 0; i < message.length - 1; i++)
    {
        // Byte addition wraps modulo 256, e.g. a running sum of 0xFF plus 0x02 becomes 0x01, so
        // the checksum is the low 8 bits of the sum.
        chkSum += message[i];
    }
    message[message.length - 1] = chkSum;
    
    // Escaping runs after the checksum, so the returned array may be longer than 11 or 16 bytes
    // while the checksum covers the unescaped bytes.
    return Utils.escapeMessage(message);
    

  }



  public BIDdfResponse processReceive(IDdfDataFrame dataFrame) throws DdfResponseException {
    try {
        BZenvilioResponse resp = ZenvilioMessageFactory.makeMessage(dataFrame);
        // Frames of any other message type return null without touching the proxy; a SET_RESPONSE
        // confirms the write with the proxy's current write value and is itself returned.
        if (resp.msgType == BZenvilioResponse.SET_RESPONSE) {
            Log log = Log.getLog("zenvilio_virtualWrite");
            log.trace("RECEIVED SET REQUEST RESPONSE!!!  for " + myProxy.getDdfDevice().getNavName() + " to " + myProxy.getPointId().toString());
            // If we got here, we know our message has been received by target 
            myProxy.writeOk(myProxy.getWriteValue());
        } else {
            // not a write response, so nothing to do with it
            return null;
        }
        return resp;
    } catch(Exception e) {
        throw new DdfResponseException();
    }
  }

  ////////////////////////////////////////////////////////////////
  //  BIDdfWriteParameters
  ////////////////////////////////////////////////////////////////

  public boolean getAutoWriteOk()
  {
    return true;
  }

  public boolean getAutoWriteOkLate()
  {
    return false;
  }

  public boolean getAutoWriteFailOnTimeout()
  {
    return false;
  }
  
    public boolean getAutoWriteFailOnError()
  {
    return false;
  }
  
  /////////////////////////////////////////////////////
  // BIDdfWritableRequest stuff.
  /////////////////////////////////////////////////////

  IDdfWritable[] writableSource;
  BDdfIdParams requestId;

  public BDdfIdParams getWriteParameters()
  {
    return requestId;
  }

  public void setWriteParameters(BDdfIdParams parameters)
  {
    requestId = parameters;
  }

  public IDdfWritable[] getWritableSource()
  {
    return writableSource;
  }

  public void setWritableSource(IDdfWritable[] writableSource)
  {
    this.writableSource = writableSource;
    // Only the first writable is examined; an empty array or a first entry of another type leaves
    // myProxy as it was, and a null array throws NullPointerException on length.
    if (writableSource.length > 0 &&
        writableSource[0] instanceof BZenvilioAbstractProxyExt)
    {
      this.myProxy = (BZenvilioAbstractProxyExt)writableSource[0];
    }
  }

  public boolean isGroupable()
  {
    return false;
  }

  public void setDeviceId(BDdfIdParams deviceId)
  {
    super.setDeviceId(deviceId);
  }
  ////////////////////////////////////////////////////////////////
  //  Default Constructor 
  ////////////////////////////////////////////////////////////////
  public BZenvilioSetRequest()
  {
    initDefaults();
    Log log = Log.getLog("zenvilio_virtualWrite");
    log.trace("Making non-explicit set request");

  }
  
  ////////////////////////////////////////////////////////////////
  //  Constructor 
  ////////////////////////////////////////////////////////////////
  public BZenvilioSetRequest(BZenvilioAbstractProxyExt proxyExt, int targetDevice, double newValue) 
  {
      initDefaults();
      Log log = Log.getLog("zenvilio_virtualWrite");
      log.trace("Making normal set request");

      byte[] addressData = new byte[2];
      this.targetDevice = targetDevice;
      
      // do the point address
      BZenvilioPointId pointId = (BZenvilioPointId) proxyExt.getPointId();
      
      // Only the non-Izac port types are checked, so an Izac port type reaching this overload
      // keeps the address {0, 0}.
      if (proxyExt.getPortType().equals(BZenvilioPortTypeEnum.UniversalInput))
        addressData = Utils.makeAddress(targetDevice, pointId.getPortNumber(), Utils.POINTTYPE_UI_AVG);
      if (proxyExt.getPortType().equals(BZenvilioPortTypeEnum.Virtual)) {
        if (pointId.getPortNumber() <= 0x08) // internal virtual
            addressData = Utils.makeAddress(targetDevice, pointId.getPortNumber(), Utils.POINTTYPE_VIRTUAL);
        else // external virtual
            addressData = Utils.makeAddress(targetDevice, pointId.getPortNumber(), Utils.POINTTYPE_EXT_VIRTUAL);
      }
        
      if (proxyExt.getPortType().equals(BZenvilioPortTypeEnum.AnalogOut))
          addressData = Utils.makeAddress(targetDevice, pointId.getPortNumber(),  Utils.POINTTYPE_AO);
      
      if (proxyExt.getPortType().equals(BZenvilioPortTypeEnum.DigitalOut))
          addressData = Utils.makeAddress(targetDevice, pointId.getPortNumber(),  Utils.POINTTYPE_DO);

      this.myProxy = proxyExt;
       this.targetPoint_h = addressData[0];
       this.targetPoint_l = addressData[1];
      byte[] newValBa = Utils.encodeReal(newValue);
      this.newVal_h = newValBa[0];
      this.newVal_l = newValBa[1];
      // With myProxy and this flag set, toByteArray sends these bytes as they are instead of
      // calling setAllAddresses.
      this.thisRequestWasCreatedExplicitly = true;
      
  }


  public BZenvilioSetRequest(BZenvilioIzacProxyExt proxyExt, int targetDevice, double newValue) 
  {
      initDefaults();
      Log log = Log.getLog("zenvilio_virtualWrite");
      log.trace("Making izac set request");

      byte[] addressData = new byte[2];
      this.targetDevice = targetDevice;
      
      // do the point address
      BZenvilioPointId pointId = (BZenvilioPointId) proxyExt.getPointId();
      
      // Izac virtual ports use POINTTYPE_VIRTUAL at every port number, with no internal/external
      // split as in setAllAddresses and the other constructor.
      if (proxyExt.getPortType().equals(BZenvilioPortTypeEnum.IzacUniversalInput))
          addressData = Utils.makeAddress(targetDevice, pointId.getPortNumber(), Utils.POINTTYPE_UI_AVG);
      if (proxyExt.getPortType().equals(BZenvilioPortTypeEnum.IzacVirtual))
          addressData = Utils.makeAddress(targetDevice, pointId.getPortNumber(), Utils.POINTTYPE_VIRTUAL);
      if (proxyExt.getPortType().equals(BZenvilioPortTypeEnum.IzacAnalogOut))
          addressData = Utils.makeAddress(targetDevice, pointId.getPortNumber(),  Utils.POINTTYPE_AO);
      if (proxyExt.getPortType().equals(BZenvilioPortTypeEnum.IzacDigitalOut))
          addressData = Utils.makeAddress(targetDevice, pointId.getPortNumber(),  Utils.POINTTYPE_DO);
      
      this.myProxy = proxyExt;
       this.targetPoint_h = addressData[0];
       this.targetPoint_l = addressData[1];
      byte[] newValBa = Utils.encodeReal(newValue);
      this.newVal_h = newValBa[0];
      this.newVal_l = newValBa[1];
      this.thisRequestWasCreatedExplicitly = true;
      
  }

  // Initialize any defaults in the Constructors
  private void initDefaults() {
    this.thisRequestWasCreatedExplicitly = false;

  }
  
 
}
