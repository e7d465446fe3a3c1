// Stand-in for the Niagara host (not Niagara itself): written from the zenvilio driver's callers.
package com.tridium.ddf.identify;

public abstract class BDdfDiscoverParams extends BDdfIdParams implements BIDdfDiscoverParams
{
}
