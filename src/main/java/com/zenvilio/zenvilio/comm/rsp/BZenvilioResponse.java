/*
 * Decodes one response frame from a TypedInputStream into public header fields, a payload array
 * and a running checksum, then sets the device id from the origin address. Both constructors zero
 * the header fields through initFields. The stream constructor then calls fromInputStream, which
 * reads the fixed header, an optional extended header, the payload and a trailing checksum byte,
 * in that order.
 */
package com.zenvilio.zenvilio.comm.rsp;

import com.zenvilio.zenvilio.identify.BZenvilioDeviceId;
import com.tridium.ddf.comm.rsp.BDdfResponse;
import com.tridium.ndriver.io.TypedInputStream;

import java.io.InputStream;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BZenvilioResponse extends BDdfResponse {

  ////////////////////////////////////////////////////////////////
  // Type
  ////////////////////////////////////////////////////////////////

  public static final Type TYPE = Sys.loadType(BZenvilioResponse.class);

  public Type getType() { return TYPE; }
  
  //Constants: messages
  public static final int   PUBLISHED_SENSOR_VALUES                  = 0x47;
  public static final int   OVERRIDE_RESPONSE                        = 0xE3;
  public static final int   SET_RESPONSE                             = 0xE5;
  public static final int   PUBLISHED_EXTENDED_VIRTUAL_SENSOR_VALUES = 0x6F;
  public static final int   FORCED_IO_STATES                         = 0x9C;
  public static final int   PUT_FORCED_RESPONSE                      = 0xBE;
  	
  public int orgDevice;
  public int orgDevice_high;
  public int orgDevice_low;
  public int destDevice;
  public int destDevice_high;
  public int destDevice_low;
  public int msgType;
  public int msgSize;
  public int msgSize_high;
  public int msgSize_low;
  
  public int x;
  public int y;
  public float z;
  public int b3;
  public int b2;
  
  public byte[] payload;
  public int chksum;
  public int msgChksum;
  
  /**
   * Offset of the payload within the frame: 6 for the short header, 11 for the extended one.
   */
  public int dataStart;

  public BZenvilioResponse(InputStream in) throws Exception
  {
    initFields();
    fromInputStream(in);
    
  }
  
  /**
   * initFields does not clear chksum, so each call adds to its current value.
   */
  public void fromInputStream(InputStream in) throws Exception
  {
	  TypedInputStream is = (TypedInputStream)in;
      chksum+=is.readUnsigned8();  // Preamble
      orgDevice = is.readUnsigned8();
      chksum+=orgDevice;  // Origination Device
      destDevice = is.readUnsigned8();
      chksum+=destDevice;  // Destination Device
      msgType = is.readUnsigned8();
      chksum+=msgType;  // Message type
      msgSize_high = is.readUnsigned8();
      chksum+=msgSize_high;  // Size high
      msgSize_low = is.readUnsigned8();
      chksum+=msgSize_low;  // Size low
      msgSize = msgSize_high * 256 + msgSize_low;
      dataStart = 6;

    // Extended header: message type high byte and 16-bit device addresses
    if( (orgDevice == 0) && (destDevice == 0)) {
    	// Zero origin and destination select the extended header, whose five extra bytes count
    	// toward msgSize.
    	int msgTypeHigh = is.readUnsigned8();
    	chksum+=msgTypeHigh;
    	// Puts the high byte above the first message-type byte, so 0x47 with high byte 0x01
    	// becomes 0x147.
    	msgType+=msgTypeHigh*256;
 	    orgDevice_high = is.readUnsigned8();
        chksum+=orgDevice_high;
	    orgDevice_low = is.readUnsigned8();
        chksum+=orgDevice_low;
      orgDevice = orgDevice_high * 256 + orgDevice_low;
  	    destDevice_high = is.readUnsigned8();
        chksum+=destDevice_high;
	    destDevice_low = is.readUnsigned8();
        chksum+=destDevice_low;
      destDevice = destDevice_high * 256 + destDevice_low;
      dataStart = 11;
    }
    // The extra header bytes are subtracted from msgSize, so msgSize 20 gives 20 payload bytes in
    // the short form and 15 in the extended form.
    payload = is.readByteArray(msgSize - (dataStart - 6));
      for(int i=0;i<payload.length;i++){
    	  // Payload bytes are signed, but the mask on the next line leaves the same low 8 bits as
    	  // an unsigned sum.
    	  chksum+=payload[i];
      }
      chksum&=0xff;
      // Stored only; it is not compared with chksum here.
      msgChksum = is.readUnsigned8();
      // Returns the stream to its mark, so later readers do not start after this frame.
      is.reset();
	this.setDeviceId(new BZenvilioDeviceId(orgDevice));
  }

  private final void initFields() {
    orgDevice  = 0;
    orgDevice_high  = 0;
    orgDevice_low  = 0;
    destDevice  = 0;
    destDevice_high  = 0;
    destDevice_low  = 0;
    msgType  = 0;
    msgSize  = 0;
    msgSize_high  = 0;
    msgSize_low  = 0;
    x = 0;
    y = 0;
    z = 0;
    b3 = 0;
    b2 = 0;
  }

public BZenvilioResponse() {
	initFields();
}
}
