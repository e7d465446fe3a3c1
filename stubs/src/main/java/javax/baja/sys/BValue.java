// Stand-in for the Niagara host (not Niagara itself): written from the zenvilio driver's callers.
package javax.baja.sys;

/** A value that can be stored in a property. */
public abstract class BValue extends BObject
{
  public BValue newCopy() { return this; }
}
