// Stand-in for the Niagara host (not Niagara itself): written from the zenvilio driver's callers.
package javax.baja.status;

import javax.baja.sys.BValue;

/** A value with a status. */
public abstract class BStatusValue extends BValue
{
  private BStatus status;

  protected BStatusValue(BStatus status) { this.status = status; }

  public BStatus getStatus() { return status; }
  public void setStatus(BStatus status) { this.status = status; }

  /** The value alone, as text. */
  public abstract String valueToString();

  public boolean equals(Object o)
  {
    return o != null && o.getClass() == getClass() && ((BStatusValue)o).status.equals(status) && ((BStatusValue)o).valueToString().equals(valueToString());
  }

  public int hashCode() { return valueToString().hashCode(); }

  public String toString() { return valueToString() + " " + status; }
}
