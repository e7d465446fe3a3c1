/*
 * Presents a virtual port of a device as a numeric writable point whose setValue property is
 * pushed to the device. Normal writable behaviour stays with BNumericWritable through
 * super.changed. In addition, once the point and its BZenvilioProxyExt are both running, a
 * non-null setValue goes out as a BZenvilioSetRequest carrying the device unit number. The
 * port-number constructor prepares the proxy extension with a portNumber range of 1 to 16.
 */
package com.zenvilio.zenvilio.point;

import com.zenvilio.zenvilio.BZenvilioDevice;
import com.zenvilio.zenvilio.comm.req.BZenvilioSetRequest;
import com.zenvilio.zenvilio.identify.BZenvilioDeviceId;
import com.zenvilio.zenvilio.identify.BZenvilioPointId;
import com.zenvilio.zenvilio.identify.BZenvilioPortTypeEnum;

import javax.baja.control.BNumericWritable;
import javax.baja.status.BStatus;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.BFacets;
import javax.baja.sys.BInteger;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BZenvilioVirtualPoint
        extends BNumericWritable
        implements BIZenvilioPoint {

// //////////////////////////////////////////////////////////////
// Property
// //////////////////////////////////////////////////////////////
    public static final Property setValue = newProperty(8, new BStatusNumeric(0.0, BStatus.nullStatus), null);

    public BStatusNumeric getSetValue() {
        return (BStatusNumeric) get(setValue);
    }

    public void setSetValue(BStatusNumeric v) {
        set(setValue, v, null);
    }

// //////////////////////////////////////////////////////////////
// Type
// //////////////////////////////////////////////////////////////
    public Type getType() {
        return TYPE;
    }

    public static final Type TYPE = Sys.loadType(BZenvilioVirtualPoint.class);

// //////////////////////////////////////////////////////////////
// Changed
// //////////////////////////////////////////////////////////////
    public void changed(Property prop, Context cx) {
        // Runs before the running check, so the base writable handling sees every property change
        // even when nothing is sent to the device.
        super.changed(prop, cx);
        if (!(isRunning() && getProxyExt() instanceof BZenvilioProxyExt && getProxyExt().isRunning())) {
            return;
        }
        // Example: writing 21.5 with a non-null status sends 21.5. Writing a value with null
        // status sends nothing.
        if (prop.equals(setValue) && !getSetValue().getStatus().isNull()) {
            doCustomSet(getSetValue().getValue());
        }
    }

    /**
     * Sends v unchanged in one BZenvilioSetRequest addressed by the parent device's unit number.
     * The cast of getProxyExt() depends on the type check in changed().
     */
    public void doCustomSet(double v) {
        BZenvilioProxyExt proxyExt = (BZenvilioProxyExt) getProxyExt();
        BZenvilioDevice device = (BZenvilioDevice) proxyExt.getDdfDevice();
        int unitNumber = ((BZenvilioDeviceId) device.getDeviceId()).getUnitNumber();

        BZenvilioSetRequest req = new BZenvilioSetRequest(proxyExt, unitNumber, v);
        proxyExt.getDdfCommunicator().communicate(req);
    }

// //////////////////////////////////////////////////////////////
// BIZenvilioPoint
// //////////////////////////////////////////////////////////////
    public BZenvilioPortTypeEnum getPortType() {
        return BZenvilioPortTypeEnum.Virtual;
    }

// //////////////////////////////////////////////////////////////
// Constructors
// //////////////////////////////////////////////////////////////
    public BZenvilioVirtualPoint() {

    }

    /**
     * Same setup as the universal input point, except the portNumber facets allow 1 to 16.
     */
    public BZenvilioVirtualPoint(int portNumber) {
        BZenvilioProxyExt proxyExt = new BZenvilioProxyExt();
        ((BZenvilioPointId) proxyExt.getPointId()).setPortNumber(portNumber);
        Property prop = ((BZenvilioPointId) proxyExt.getPointId()).getProperty("portNumber");
        ((BZenvilioPointId) proxyExt.getPointId()).setFacets(prop, BFacets.make(new String[]{"min", "max"},
                new BInteger[]{BInteger.make(1), BInteger.make(16)}));
        // Copies this point's facets into the extension as device facets before the extension is
        // attached.
        proxyExt.setDeviceFacets((BFacets) getFacets().newCopy());
        setProxyExt(proxyExt);
    }
}
