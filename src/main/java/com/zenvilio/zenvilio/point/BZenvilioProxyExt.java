/*
 * Proxy extension that ties a control point to data held by its owning device. Subscribing adds
 * this extension to the device's proxy registry, and unsubscribing removes it. readOk copies the
 * matching device entry into the parent point. The entry is found by the point's kind plus the
 * port number from its point id, and its value is passed to the base readOk before any extra
 * fields are set.
 */
package com.zenvilio.zenvilio.point;

import com.zenvilio.zenvilio.BZenvilioAnalogOutput;
import com.zenvilio.zenvilio.BZenvilioDevice;
import com.zenvilio.zenvilio.BZenvilioDigitalOutput;
import com.zenvilio.zenvilio.BZenvilioPointDeviceExt;
import com.zenvilio.zenvilio.BZenvilioSensorInput;
import com.zenvilio.zenvilio.BZenvilioVirtual;
import com.zenvilio.zenvilio.identify.BZenvilioPointId;

import javax.baja.control.BControlPoint;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BZenvilioProxyExt represents the proxy point extension for a Zenvilio proxy point.
 */
public class BZenvilioProxyExt
        extends BZenvilioAbstractProxyExt {

    // //////////////////////////////////////////////////////////////
    // Type
    // //////////////////////////////////////////////////////////////
    public Type getType() {
        return TYPE;
    }

    public static final Type TYPE = Sys.loadType(BZenvilioProxyExt.class);

    @Override
    public Type getDeviceExtType() {
        // Tells the framework which device extension type this proxy belongs under.
        return BZenvilioPointDeviceExt.TYPE;
    }

    @Override
    public void readSubscribed(Context cx) {
        ((BZenvilioDevice) getDdfDevice()).registerProxy(this);
    }

    @Override
    public void readUnsubscribed(Context cx) {
        ((BZenvilioDevice) getDdfDevice()).unregisterProxy(this);
    }

    @Override
    public void readOk() {
        // update the parent point based on the Zenvilio Device input data
        BControlPoint pt = getParentPoint();
        BZenvilioDevice zenvilioDevice = (BZenvilioDevice) getDdfDevice();
        BZenvilioPointId proxyId = (BZenvilioPointId) getPointId();

        if (pt instanceof BZenvilioUniversalInputPoint) {
            // Sensor inputs are keyed by "s" plus the port number, so port 3 gives "s3". The other
            // kinds use the "v", "do" and "ao" prefixes the same way.
            BZenvilioSensorInput solObj = (BZenvilioSensorInput) zenvilioDevice.getSensorInputs().get("s" + proxyId.getPortNumber());
            BZenvilioUniversalInputPoint hisPt = (BZenvilioUniversalInputPoint) pt;
            // The instantaneous reading drives the point's main value, and the lines below also
            // copy it, along with the average, into separate slots.
            super.readOk(solObj.getInstantaneous());
            hisPt.getInstant().setValue(solObj.getInstantaneous().getValue());
            hisPt.getInstant().setStatus(solObj.getInstantaneous().getStatus());

            hisPt.getAverage().setValue(solObj.getAverage().getValue());
            hisPt.getAverage().setStatus(solObj.getAverage().getStatus());

            hisPt.setOverridden(new BStatusBoolean(solObj.getOverridden()));
            hisPt.setForceState(new BStatusBoolean(solObj.getForced()));

            // When the point is overridden it queries the remaining override time; otherwise the
            // remaining duration is reset to 0.0 so an old value isn't left showing.
            if (hisPt.getOverridden().getBoolean()) {
                hisPt.doQueryOverride();
            } else {
                hisPt.setRemainingOverrideDuration(new BStatusNumeric(0.0));
            }
        }

        if (pt instanceof BZenvilioVirtualPoint) {
            BZenvilioVirtual solObj = (BZenvilioVirtual) zenvilioDevice.getVirtualPoints().get("v" + proxyId.getPortNumber());
            super.readOk(solObj.getValue());
        }

        // The type checks are separate ifs, not else-ifs, so every check runs on each call.
        if (pt instanceof BZenvilioDigitalOutputPoint) {
            BZenvilioDigitalOutput solObj = (BZenvilioDigitalOutput) zenvilioDevice.getDigitalOutputs().get("do" + proxyId.getPortNumber());
            BZenvilioDigitalOutputPoint hisPt = (BZenvilioDigitalOutputPoint) pt;
            super.readOk(solObj.getValue());
            hisPt.setForceState(new BStatusBoolean(solObj.getForced()));
        }

        if (pt instanceof BZenvilioAnalogOutputPoint) {
            BZenvilioAnalogOutput solObj = (BZenvilioAnalogOutput) zenvilioDevice.getAnalogOutputs().get("ao" + proxyId.getPortNumber());
            BZenvilioAnalogOutputPoint hisPt = (BZenvilioAnalogOutputPoint) pt;
            super.readOk(solObj.getValue());
            hisPt.setForceState(new BStatusBoolean(solObj.getForced()));
        }
    }
}
