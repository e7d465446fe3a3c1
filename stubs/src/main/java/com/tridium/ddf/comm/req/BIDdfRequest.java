// Stand-in for the Niagara host (not Niagara itself): written from the zenvilio driver's callers.
package com.tridium.ddf.comm.req;

import com.tridium.ddf.comm.IDdfDataFrame;
import com.tridium.ddf.comm.rsp.BIDdfResponse;
import com.tridium.ddf.comm.rsp.DdfResponseException;
import com.tridium.ddf.identify.BDdfIdParams;
import javax.baja.sys.Type;

/** A request to a field device: its bytes, and the frame that answers it. */
public interface BIDdfRequest
{
  Type getType();
  BDdfIdParams getDeviceId();
  void setDeviceId(BDdfIdParams deviceId);
  /** The bytes to send; null sends nothing. */
  byte[] toByteArray();
  /** The response when the frame answers this request, else null. */
  BIDdfResponse processReceive(IDdfDataFrame frame) throws DdfResponseException;
}
