/*
 * Presents one universal input port of a device as a numeric control point and turns local edits
 * and actions into device requests. Writing the force or setValue property, or invoking the
 * trigger, cancel, query, setup or set actions, leads to a helper. That helper gets the proxy
 * extension, its device and the device's unit number, builds one request and hands it to the
 * extension's communicator. The instant, average, overridden, remainingOverrideDuration and
 * forceState properties are held as status values with getters and setters, and this class sends
 * none of them anywhere. Property edits reach the device only while both the point and a
 * BZenvilioProxyExt are running.
 */
package com.zenvilio.zenvilio.point;

import com.zenvilio.zenvilio.BZenvilioDevice;
import com.zenvilio.zenvilio.comm.req.BZenvilioGetForcedRequest;
import com.zenvilio.zenvilio.comm.req.BZenvilioOverrideRequest;
import com.zenvilio.zenvilio.comm.req.BZenvilioOverrideSetupRequest;
import com.zenvilio.zenvilio.comm.req.BZenvilioSetRequest;
import com.zenvilio.zenvilio.identify.BZenvilioDeviceId;
import com.zenvilio.zenvilio.identify.BZenvilioPointId;
import com.zenvilio.zenvilio.identify.BZenvilioPortTypeEnum;

import javax.baja.control.BNumericPoint;
import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.Action;
import javax.baja.sys.BDouble;
import javax.baja.sys.BFacets;
import javax.baja.sys.BInteger;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BZenvilioUniversalInputPoint
        extends BNumericPoint
        implements BIZenvilioPoint {

// //////////////////////////////////////////////////////////////
// Property
// //////////////////////////////////////////////////////////////
    public static final Property instant = newProperty(65545, new BStatusNumeric(0.0), null);

    public BStatusNumeric getInstant() {
        return (BStatusNumeric) get(instant);
    }

    public void setInstant(BStatusNumeric v) {
        set(instant, v, null);
    }

    public static final Property average = newProperty(65545, new BStatusNumeric(0.0), null);

    public BStatusNumeric getAverage() {
        return (BStatusNumeric) get(average);
    }

    public void setAverage(BStatusNumeric v) {
        set(average, v, null);
    }

    public static final Property overridden = newProperty(65545, new BStatusBoolean(false), null);

    public BStatusBoolean getOverridden() {
        return (BStatusBoolean) get(overridden);
    }

    public void setOverridden(BStatusBoolean v) {
        set(overridden, v, null);
    }

    public static final Property remainingOverrideDuration = newProperty(65545, new BStatusNumeric(0.0), null);

    public BStatusNumeric getRemainingOverrideDuration() {
        return (BStatusNumeric) get(remainingOverrideDuration);
    }

    public void setRemainingOverrideDuration(BStatusNumeric v) {
        set(remainingOverrideDuration, v, null);
    }

    /**
     * Starts with null status, so a new point carries no force command until someone writes the
     * property.
     */
    public static final Property force = newProperty(8, new BStatusBoolean(false, BStatus.nullStatus), null);

    public BStatusBoolean getForce() {
        return (BStatusBoolean) get(force);
    }

    public void setForce(BStatusBoolean v) {
        set(force, v, null);
    }

    public static final Property forceState = newProperty(65545, new BStatusBoolean(false), null);

    public BStatusBoolean getForceState() {
        return (BStatusBoolean) get(forceState);
    }

    public void setForceState(BStatusBoolean v) {
        set(forceState, v, null);
    }

    /**
     * Starts with null status. changed() sends the value only once the status is not null, so
     * clearing it to null sends nothing.
     */
    public static final Property setValue = newProperty(8, new BStatusNumeric(0.0, BStatus.nullStatus), null);

    public BStatusNumeric getSetValue() {
        return (BStatusNumeric) get(setValue);
    }

    public void setSetValue(BStatusNumeric v) {
        set(setValue, v, null);
    }

// //////////////////////////////////////////////////////////////
// Action
// //////////////////////////////////////////////////////////////
    public static final Action triggerOverride = newAction(8, null);

    public void triggerOverride() {
        invoke(triggerOverride, null, null);
    }

    public static final Action cancelOverride = newAction(8, null);

    public void cancelOverride() {
        invoke(cancelOverride, null, null);
    }

    public static final Action queryOverride = newAction(4, null);

    /**
     * Invoking this action runs doSetupOverride, which sends an override setup request for the
     * unit.
     */
    public static final Action setupOverride = newAction(8, null);

    public void queryOverride() {
        invoke(queryOverride, null, null);
    }

    /**
     * Takes a BDouble argument that defaults to 0.0, and invoking it runs doSet(BDouble).
     */
    public static final Action set = newAction(0, BDouble.make(0.0), null);

    public void set(BDouble v) {
        invoke(set, v, null);
    }

// //////////////////////////////////////////////////////////////
// Type
// //////////////////////////////////////////////////////////////
    public Type getType() {
        return TYPE;
    }

    public static final Type TYPE = Sys.loadType(BZenvilioUniversalInputPoint.class);

// //////////////////////////////////////////////////////////////
// Changed
// //////////////////////////////////////////////////////////////
    public void changed(Property prop, Context cx) {
        // Ignores changes while the point is stopped, while the proxy extension is some other
        // class, or while that extension is not running. The helpers below cast getProxyExt() to
        // BZenvilioProxyExt, so this check is what makes calling them from here valid.
        if (!(isRunning() && getProxyExt() instanceof BZenvilioProxyExt && getProxyExt().isRunning())) {
            return;
        }
        if (prop.equals(force)) {
            // Example: force = true with a non-null status gives doForce(true). false, or any
            // value whose status is null, gives doForce(false), so setting the property back to
            // null also sends a request.
            if (!getForce().getStatus().isNull() && getForce().getBoolean()) {
                doForce(true);
            } else {
                doForce(false);
            }
        }
        if (prop.equals(setValue)) {
            if (!getSetValue().getStatus().isNull()) {
                doSet(getSetValue().getValue());
            }
        }
    }

    /**
     * Sends the requested force state as a BZenvilioGetForcedRequest through the communicator.
     * Nothing here updates forceState.
     */
    public void doForce(boolean state) {
        BZenvilioProxyExt proxyExt = (BZenvilioProxyExt) getProxyExt();
        BZenvilioDevice device = (BZenvilioDevice) proxyExt.getDdfDevice();
        // The unit number comes from the parent device's id. The point's own port number stays in
        // the proxy extension's point id, and the request receives that extension as its first
        // argument.
        int unitNumber = ((BZenvilioDeviceId) device.getDeviceId()).getUnitNumber();

        BZenvilioGetForcedRequest req = new BZenvilioGetForcedRequest(proxyExt, unitNumber, state);
        proxyExt.getDdfCommunicator().communicate(req);

    }

    public void doSetupOverride() {
        BZenvilioProxyExt proxyExt = (BZenvilioProxyExt) getProxyExt();
        BZenvilioDevice device = (BZenvilioDevice) proxyExt.getDdfDevice();
        int unitNumber = ((BZenvilioDeviceId) device.getDeviceId()).getUnitNumber();

        BZenvilioOverrideSetupRequest req = new BZenvilioOverrideSetupRequest(proxyExt, unitNumber);
        proxyExt.getDdfCommunicator().communicate(req);

    }

    /**
     * Shared path for the trigger, cancel and query actions. act selects which override action
     * code the BZenvilioOverrideRequest carries, and each call sends exactly one request.
     */
    public void handleOverride(byte act) {
        BZenvilioProxyExt proxyExt = (BZenvilioProxyExt) getProxyExt();
        BZenvilioDevice device = (BZenvilioDevice) proxyExt.getDdfDevice();
        int unitNumber = ((BZenvilioDeviceId) device.getDeviceId()).getUnitNumber();

        BZenvilioOverrideRequest req = new BZenvilioOverrideRequest(proxyExt, unitNumber, act);
        proxyExt.getDdfCommunicator().communicate(req);

    }

    public void doTriggerOverride() {
        handleOverride(BZenvilioOverrideRequest.ACTION_TRIGGER);
    }

    public void doCancelOverride() {
        handleOverride(BZenvilioOverrideRequest.ACTION_CANCEL);
    }

    public void doQueryOverride() {
        handleOverride(BZenvilioOverrideRequest.ACTION_QUERY);
    }

    public void doSet(BDouble v) {
        doSet(v.getDouble());
    }

    /**
     * Reached from the set action through doSet(BDouble) and from changed() when setValue gets a
     * non-null status. Each call sends one BZenvilioSetRequest carrying the raw double.
     */
    public void doSet(double v) {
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
        // Tells BIZenvilioPoint callers that this class stands for a universal input port.
        return BZenvilioPortTypeEnum.UniversalInput;
    }

// //////////////////////////////////////////////////////////////
// Constructors
// //////////////////////////////////////////////////////////////
    public BZenvilioUniversalInputPoint() {

    }

    /**
     * Prepares a proxy extension for the given port before attaching it. It stores portNumber in
     * the point id and gives that property min/max facets of 1 and 8. It also copies this point's
     * facets in as the extension's device facets.
     */
    public BZenvilioUniversalInputPoint(int portNumber) {
        BZenvilioProxyExt proxyExt = new BZenvilioProxyExt();
        ((BZenvilioPointId) proxyExt.getPointId()).setPortNumber(portNumber);
        // Looks up the portNumber slot so the min/max facets attach to that single property rather
        // than to the whole point id.
        Property prop = ((BZenvilioPointId) proxyExt.getPointId()).getProperty("portNumber");
        ((BZenvilioPointId) proxyExt.getPointId()).setFacets(prop, BFacets.make(new String[]{"min", "max"},
                new BInteger[]{BInteger.make(1), BInteger.make(8)}));
        // newCopy gives the extension its own facets instance instead of sharing this point's.
        proxyExt.setDeviceFacets((BFacets) getFacets().newCopy());
        setProxyExt(proxyExt);
    }
}
