/*
 * Handles frames that arrive without a request. Each frame becomes a response through the message
 * factory and is passed to every network device whose unit number equals the response's
 * originating device. Afterwards the communicator's lastUnsolicitedMsg is set to now, which moves
 * its transmit window.
 */
package com.zenvilio.zenvilio.comm;

import com.zenvilio.zenvilio.BZenvilioAbstractDevice;
import com.zenvilio.zenvilio.BZenvilioNetwork;
import com.zenvilio.zenvilio.comm.rsp.BZenvilioResponse;
import com.zenvilio.zenvilio.comm.rsp.BZenvilioUnrecognizedMessage;
import com.zenvilio.zenvilio.comm.rsp.ZenvilioMessageFactory;
import com.zenvilio.zenvilio.identify.BZenvilioDeviceId;
import com.tridium.ddf.comm.IDdfDataFrame;
import com.tridium.ddf.comm.defaultComm.BDdfUnsolicitedMgr;

import javax.baja.driver.BDevice;
import javax.baja.log.Log;
import javax.baja.sys.BAbsTime;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BZenvilioUnsolicitedMgr extends BDdfUnsolicitedMgr
{
    public Type getType() { return TYPE; }
    public static final Type TYPE;
    static
    {
        TYPE = Sys.loadType(BZenvilioUnsolicitedMgr.class);
    }

    public void processUnsolicitedFrame(IDdfDataFrame frame) throws Exception
    {
        BZenvilioCommunicator comm = (BZenvilioCommunicator) getDdfCommunicator();
        BDevice[] devices = ((BZenvilioNetwork) comm.getDdfSerialNetwork()).getDevices();
        BZenvilioResponse message = ZenvilioMessageFactory.makeMessage(frame);

        // Left-pads the hex type with a zero and keeps the last two characters, so type 5 logs
        // "05" and 0x1a logs "1a".
        String s = "0" + Integer.toHexString(message.msgType);
        Log.getLog("zenvilio").trace("Unsolicited mgr message type=" + s.substring(s.length() - 2)); 
        comm.printWorkerState();
      
        // Returning here skips the timestamp update, so unrecognized frames do not move the
        // transmit window.
        if (message instanceof BZenvilioUnrecognizedMessage)
        {
            // Unrecognized messages are ignored.
            return;
        }
        else
        {
            // Every device must be a BZenvilioAbstractDevice whose id is a BZenvilioDeviceId, or
            // the casts throw; all devices sharing the unit number receive the message.
            for (int i = 0; i < devices.length; i++)
            {
                if( ((BZenvilioDeviceId)((BZenvilioAbstractDevice)devices[i]).getDeviceId()).getUnitNumber() == message.orgDevice )
                {
                    ((BZenvilioAbstractDevice) devices[i]).handleMessage(message);
                }
            }
            comm.setLastUnsolicitedMsg(BAbsTime.make());
            return;
        }
    }
    
    
    
}
