// Stand-in for the Niagara host (not Niagara itself): written from the zenvilio driver's callers.
package com.tridium.ddf.discover;

import javax.baja.sys.BComponent;

public class BDdfPointDiscoveryLeaf extends BComponent implements BIDdfDiscoveryObject
{
}
