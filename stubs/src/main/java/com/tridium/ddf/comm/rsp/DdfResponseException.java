// Stand-in for the Niagara host (not Niagara itself): written from the zenvilio driver's callers.
package com.tridium.ddf.comm.rsp;

public class DdfResponseException extends Exception
{
  public DdfResponseException() {}
  public DdfResponseException(String msg) { super(msg); }
}
