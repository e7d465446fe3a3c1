// Stand-in for the Niagara host (not Niagara itself): written from the zenvilio driver's callers.
package javax.baja.agent;

/** Marks a type usable as an agent (a view or tool on another type). */
public interface BIAgent
{
}
