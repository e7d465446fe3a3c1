// Stand-in for the Niagara host (not Niagara itself): written from the zenvilio driver's callers.
package com.tridium.ddf.discover;

import javax.baja.registry.TypeInfo;

public interface BIDdfDiscoveryLeaf extends BIDdfDiscoveryObject
{
  String getDiscoveryName();
  TypeInfo[] getValidDatabaseTypes();
}
