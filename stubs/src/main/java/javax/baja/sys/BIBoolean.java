// Stand-in for the Niagara host (not Niagara itself): written from the zenvilio driver's callers.
package javax.baja.sys;

public interface BIBoolean
{
  boolean getBoolean();
}
