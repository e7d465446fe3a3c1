/*
 * Proxy extension that links Izac points to their device's cached port values. While a point is
 * subscribed, the device holds this proxy in its registered set. readOk then copies the matching
 * cache entry into the parent point. The entry is picked by a slot-name prefix for the point's
 * kind plus the point id's port number.
 */
package com.zenvilio.zenvilio.izac.point;

import com.zenvilio.zenvilio.identify.BZenvilioPointId;
import com.zenvilio.zenvilio.izac.BZenvilioIzacAnalogOutput;
import com.zenvilio.zenvilio.izac.BZenvilioIzacDevice;
import com.zenvilio.zenvilio.izac.BZenvilioIzacDigitalOutput;
import com.zenvilio.zenvilio.izac.BZenvilioIzacPointDeviceExt;
import com.zenvilio.zenvilio.izac.BZenvilioIzacSensorInput;
import com.zenvilio.zenvilio.izac.BZenvilioIzacVirtual;
import com.zenvilio.zenvilio.point.BZenvilioAbstractProxyExt;

import javax.baja.control.BControlPoint;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BZenvilioIzacProxyExt
  extends BZenvilioAbstractProxyExt
{
/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////
  
  /**
   * The <code>Type</code> for this class (if it has one).
   */
  public static final Type TYPE = Sys.loadType(BZenvilioIzacProxyExt.class);

  /**
   * @return the <code>Type</code> for this object.
   */
  @Override
  public Type getType() { return TYPE; }

  
/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

    @Override
    public Type getDeviceExtType()
    {
        return BZenvilioIzacPointDeviceExt.TYPE;
    }
    
    /**
     * Subscribing registers this proxy with its device, and unsubscribing unregisters it, so the
     * two calls must stay paired.
     */
    @Override
    public void readSubscribed(Context cx)
    {
        BZenvilioIzacDevice device = (BZenvilioIzacDevice)getDdfDevice();
        device.registerProxy(this);
    }
    
    @Override
    public void readUnsubscribed(Context cx)
    {
        BZenvilioIzacDevice device = (BZenvilioIzacDevice)getDdfDevice();
        device.unregisterProxy(this);
    }
    
    /**
    * Copies the device's cached values for this point's port into the parent point.
    */
    @Override public void readOk()
    {
        BControlPoint control = getParentPoint();
        BZenvilioIzacDevice device = (BZenvilioIzacDevice)getDdfDevice();
        BZenvilioPointId id = (BZenvilioPointId)getPointId();
        BZenvilioIzacVirtual vs;
        
        // The four kind checks are separate ifs rather than else-ifs; a parent point matching none
        // of them gets no readOk call at all.
        if(control instanceof BZenvilioIzacUniversalInputPoint)
        {
            // The slot name is built from the port number, so port 3 reads "s3". The 1 to 8 port
            // range lines up with the sensor slots s1 through s8 and the virtual slots v1 through
            // v8.
            BZenvilioIzacSensorInput si = (BZenvilioIzacSensorInput)device.getSensorInputs().get("s"+id.getPortNumber());
            BZenvilioIzacUniversalInputPoint uip = ((BZenvilioIzacUniversalInputPoint)control);
            // The instantaneous reading becomes the point's main value, and the instant and
            // average values and statuses are copied separately.
            super.readOk(si.getInstantaneous());
            uip.getInstant().setValue(si.getInstantaneous().getValue());
            uip.getInstant().setStatus(si.getInstantaneous().getStatus());
            uip.getAverage().setValue(si.getAverage().getValue());
            uip.getAverage().setStatus(si.getAverage().getStatus());
            
            uip.setOverridden(new BStatusBoolean(si.getOverridden()));
            // An overridden input triggers an override query; otherwise the remaining override
            // duration is reset to 0.
            if (uip.getOverridden().getBoolean())
                uip.doQueryOverride();
            else
                uip.setRemainingOverrideDuration(new BStatusNumeric(0));
        }
        
        if (control instanceof BZenvilioIzacVirtualPoint)
        {
            vs = (BZenvilioIzacVirtual)device.getVirtualPoints().get("v"+id.getPortNumber());
            super.readOk(vs.getValue());
        }
        
        if (control instanceof BZenvilioIzacDigitalOutputPoint)
        {
            BZenvilioIzacDigitalOutput o = (BZenvilioIzacDigitalOutput)device.getDigitalOutputs().get("do"+id.getPortNumber());
            super.readOk(o.getValue());
        }

        if (control instanceof BZenvilioIzacAnalogOutputPoint)
        {
            BZenvilioIzacAnalogOutput o = (BZenvilioIzacAnalogOutput)device.getAnalogOutputs().get("ao"+id.getPortNumber());
            super.readOk(o.getValue());
        }
    }

}
