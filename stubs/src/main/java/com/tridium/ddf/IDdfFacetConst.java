// Stand-in for the Niagara host (not Niagara itself): written from the zenvilio driver's callers.
package com.tridium.ddf;

import javax.baja.sys.BBoolean;
import javax.baja.sys.BFacets;

/** Facets the driver framework understands. */
public interface IDdfFacetConst
{
  /** Marks a property that the managers show. */
  BFacets MGR_INCLUDE = BFacets.make("mgrInclude", BBoolean.TRUE);
}
