// Stand-in for the Niagara host (not Niagara itself): written from the zenvilio driver's callers.
package com.tridium.ddf;

import javax.baja.sys.BFacets;

public final class DdfFacets
{
  private DdfFacets() {}

  public static BFacets combine(BFacets a, BFacets b, BFacets c) { return BFacets.make(BFacets.make(a, b), c); }
}
