/*
 * Describes one step of a point discovery scan over group numbers 0 to 10. The scan starts at
 * getFirst, moves on through getNext and stops when a step isAfter getLast. Each step names the
 * point discover request to send and the point discovery leaf that holds its results. The group
 * number is a manager-visible property with its range limits as facets.
 */
package com.zenvilio.zenvilio.identify;

import com.zenvilio.zenvilio.comm.req.BZenvilioPointDiscoverRequest;
import com.zenvilio.zenvilio.discover.BZenvilioPointDiscoveryLeaf;
import com.tridium.ddf.DdfFacets;
import com.tridium.ddf.IDdfFacetConst;
import com.tridium.ddf.identify.BDdfDiscoverParams;
import com.tridium.ddf.identify.BIDdfDiscoverParams;

import javax.baja.sys.BFacets;
import javax.baja.sys.BInteger;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BZenvilioPointDiscoverParams extends BDdfDiscoverParams {
//region ---- static finals ----
	// min group number
	public static final int MIN_GROUP_ID = 0;

	// max group number
	public static final int MAX_GROUP_ID = 10;

//endregion

//region ---- properties ----

	// group number
	public static final Property groupNumber = newProperty(0, 0, DdfFacets.combine(IDdfFacetConst.MGR_INCLUDE, BFacets.make("min", BInteger.make(MIN_GROUP_ID)), BFacets.make("max", BInteger.make(MAX_GROUP_ID))));

//endregion

//region ---- property accessors ----

	public int getGroupNumber() {
		return getInt(groupNumber);
	}

	public void setGroupNumber(int v) {
		setInt(groupNumber, v, null);
	}

//endregion

//region ---- types ----
	public Type getType()
	{
		return TYPE;
	}

	public static final Type TYPE = Sys.loadType(BZenvilioPointDiscoverParams.class);
//endregion

//region ---- constructors ----

	public BZenvilioPointDiscoverParams() {
	}

	/**
	 * getFirst, getLast and getNext each make a new object through this constructor and leave the
	 * current step unchanged.
	 */
	public BZenvilioPointDiscoverParams(int groupNum) {
		this.setGroupNumber(groupNum);
	}

//endregion

//region ---- overrides ----
	@Override
	public BIDdfDiscoverParams getFirst() {
		return new BZenvilioPointDiscoverParams(MIN_GROUP_ID);
	}

	@Override
	public BIDdfDiscoverParams getLast() {
		return new BZenvilioPointDiscoverParams(MAX_GROUP_ID);
	}

	@Override
	public BIDdfDiscoverParams getNext() {
		int next = getGroupNumber() + 1;
		// Any result above the maximum becomes 11, so from 10 the next step is 11, and a number
		// set to 15 gives 11 rather than 16.
		if (next > MAX_GROUP_ID) {
			next = MAX_GROUP_ID + 1; // one past the last: isAfter(getLast()) ends the discovery
		}
		return new BZenvilioPointDiscoverParams(next);
	}

	@Override
	public boolean isAfter(BIDdfDiscoverParams base) {
		// base must be a BZenvilioPointDiscoverParams or the cast throws ClassCastException. Equal
		// numbers give false, so step 10 is still scanned and step 11 ends it.
		if (getGroupNumber() > ((BZenvilioPointDiscoverParams)base).getGroupNumber()) {
			return true;
		}
		return false;
	}
	@Override
	public Type getDiscoverRequestType() {
		// Each step is sent as a point discover request.
		return BZenvilioPointDiscoverRequest.TYPE;
	}

	@Override
	public Type getDiscoveryLeafType() {
		// Points found by a step are reported as BZenvilioPointDiscoveryLeaf objects.
		return BZenvilioPointDiscoveryLeaf.TYPE;
	}

//endregion
}
