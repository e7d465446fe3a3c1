// Stand-in for the Niagara host (not Niagara itself): written from the zenvilio driver's callers.
package com.tridium.ddf.identify;

import javax.baja.sys.Type;

public interface BIDdfDiscoverParams
{
  BIDdfDiscoverParams getFirst();
  BIDdfDiscoverParams getLast();
  BIDdfDiscoverParams getNext();
  boolean isAfter(BIDdfDiscoverParams other);
  Type getDiscoverRequestType();
  Type getDiscoveryLeafType();
}
