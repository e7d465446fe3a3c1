// Stand-in for the Niagara host (not Niagara itself): written from the zenvilio driver's callers.
package javax.baja.sys;

/** Call context passed through sets, actions and subscriptions. */
public interface Context
{
}
