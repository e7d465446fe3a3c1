// Stand-in for the Niagara host (not Niagara itself): written from the zenvilio driver's callers.
package javax.baja.sys;

/** A property slot: its default value is copied into every instance. */
public final class Property extends Slot
{
  final BValue defaultValue;
  final boolean dynamic;

  Property(int flags, BValue defaultValue, BFacets facets, boolean dynamic)
  {
    super(flags, facets);
    this.defaultValue = defaultValue;
    this.dynamic = dynamic;
  }

}
