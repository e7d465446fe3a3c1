// Stand-in for the Niagara host (not Niagara itself): written from the zenvilio driver's callers.
package com.tridium.ddf.discover.auto;

import com.tridium.ddf.discover.BDdfDiscoveryPreferences;

public class BDdfAutoDiscoveryPreferences extends BDdfDiscoveryPreferences
{
}
