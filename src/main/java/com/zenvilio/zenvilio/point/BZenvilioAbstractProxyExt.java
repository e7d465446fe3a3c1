package com.zenvilio.zenvilio.point;

import com.zenvilio.zenvilio.identify.BZenvilioPointId;
import com.zenvilio.zenvilio.identify.BZenvilioPortTypeEnum;
import com.tridium.ddf.IDdfFacetConst;
import com.tridium.ddf.identify.BDdfIdParams;
import com.tridium.ddf.point.BDdfProxyExt;

import javax.baja.control.BControlPoint;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BZenvilioAbstractProxyExt is the base proxy extension for Zenvilio point types.
 *
 */
public class BZenvilioAbstractProxyExt
    extends BDdfProxyExt
    implements BIZenvilioPoint
{
  /*-
  class BZenvilioAbstractProxyExt
  {
    properties
    {
      pointId:  BZenvilioPointId default {[new BZenvilioPointId()]}
    }
    
    actions
    {
    }
  }
  +*/
/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  //region Property "pointId"

  /**
   * Slot for the {@code pointId} property.
   * @see com.zenvilio.zenvilio.point.BZenvilioAbstractProxyExt#getPointId
   * @see com.zenvilio.zenvilio.point.BZenvilioAbstractProxyExt#setPointId
   */
  public static final Property pointId = newProperty(0, new BZenvilioPointId(), IDdfFacetConst.MGR_INCLUDE);
  
  /**
   * Get the {@code pointId} property.
   * @see com.zenvilio.zenvilio.point.BZenvilioAbstractProxyExt#pointId
   */
  public BDdfIdParams getPointId() { return (BDdfIdParams)get(pointId); }
  
  /**
   * Set the {@code pointId} property.
   * @see com.zenvilio.zenvilio.point.BZenvilioAbstractProxyExt#pointId
   */
  public void setPointId(BDdfIdParams v) { set(pointId, v, null); }

  //endregion Property "pointId"

  //region Type

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BZenvilioAbstractProxyExt.class);

  //endregion Type

  /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
    
  // Always return null .. no specific extension for this class
  public Type getDeviceExtType()  { return null; }  
  
  public void readSubscribed(Context context) 
  { 
	// Do nothing 
  }
  
  public void readUnsubscribed(Context context)
  {
	// Do nothing
  }

  public void readOk()
  { 
  }
  
  /**
   * Copies the parent point's fixed port type into the point id when the extension starts, so
   * requests built from the id carry that type. A parent that is not a Zenvilio point leaves the
   * id's type unchanged.
   */
  public void proxyExtStarted()
  {
	 BControlPoint pt = this.getParentPoint();
	 BZenvilioPointId id = (BZenvilioPointId)getPointId();
	 if (pt instanceof BIZenvilioPoint)
	 {
	   id.setPointType(((BIZenvilioPoint)pt).getPortType());
	   setPointId(id);
	 }
  }
  
  /**
   * Falls back to Virtual when the parent is not a Zenvilio point.
   */
  public BZenvilioPortTypeEnum getPortType() 
  { 
	 BControlPoint pt = this.getParentPoint();
	 if (pt instanceof BIZenvilioPoint)
		 return ((BIZenvilioPoint)pt).getPortType();
	 else
	     return BZenvilioPortTypeEnum.Virtual;
  }

  /**
   * Reads and writes both use the point id, so they address the same port.
   */
  public BDdfIdParams getReadParameters()
  {
    return getPointId();
  }
  
  public BDdfIdParams getWriteParameters()
  {
    return getPointId();
  }
  
  public void doAuto()
  {
	
  }
}
