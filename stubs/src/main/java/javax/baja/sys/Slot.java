// Stand-in for the Niagara host (not Niagara itself): written from the zenvilio driver's callers.
package javax.baja.sys;

/** A named member of a complex: property or action. */
public abstract class Slot
{
  String name;
  final int flags;
  final BFacets facets;

  Slot(int flags, BFacets facets) { this.flags = flags; this.facets = facets == null ? BFacets.NULL : facets; }

  public String getName() { return name; }
  public String toString() { return name; }
}
