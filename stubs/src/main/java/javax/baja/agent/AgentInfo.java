// Stand-in for the Niagara host (not Niagara itself): written from the zenvilio driver's callers.
package javax.baja.agent;

import javax.baja.registry.TypeInfo;

/** An agent (view) registered on a type. */
public class AgentInfo
{
  private final TypeInfo agentType;

  public AgentInfo(TypeInfo agentType) { this.agentType = agentType; }

  public TypeInfo getAgentType() { return agentType; }
  public String getAgentId() { return agentType.toString(); }
  public String toString() { return getAgentId(); }
}
