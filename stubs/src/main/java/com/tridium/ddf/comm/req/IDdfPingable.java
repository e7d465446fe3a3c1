// Stand-in for the Niagara host (not Niagara itself): written from the zenvilio driver's callers.
package com.tridium.ddf.comm.req;

public interface IDdfPingable
{
  void pingOk();
  void pingFail(String cause);
}
