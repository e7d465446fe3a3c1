// Stand-in for the Niagara host (not Niagara itself): written from the zenvilio driver's callers.
package javax.baja.sys;

/** A complex value without a component life cycle. */
public abstract class BStruct extends BComplex
{
}
