// Stand-in for the Niagara host (not Niagara itself): written from the zenvilio driver's callers.
package javax.baja.sys;

import javax.baja.agent.AgentList;

/** Root of every Niagara object. */
public abstract class BObject
{
  public Type getType() { return Sys.loadType(getClass()); }

  public BValue newCopy() { return (BValue)this; }

  /** Agents registered (in the module registries) on this type or one of its supertypes. */
  public AgentList getAgents(Context cx)
  {
    return Sys.agentsOn(getClass());
  }
}
