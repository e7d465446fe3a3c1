// Stand-in for the Niagara host (not Niagara itself): written from the zenvilio driver's callers.
package javax.baja.sys;

/** Time utilities: a scheduled callback's ticket. */
public final class Clock
{
  public interface Ticket
  {
    boolean isExpired();
    void cancel();
  }
}
