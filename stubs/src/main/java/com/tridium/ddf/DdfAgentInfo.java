// Stand-in for the Niagara host (not Niagara itself): written from the zenvilio driver's callers.
package com.tridium.ddf;

import javax.baja.agent.AgentInfo;
import javax.baja.agent.AgentList;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** An agent that a driver object names itself (e.g. its point manager). */
public class DdfAgentInfo extends AgentInfo
{
  private final String id;
  private final String displayName;

  public DdfAgentInfo(Type agentType, String id, String displayName)
  {
    super(agentType.getTypeInfo());
    this.id = id;
    this.displayName = displayName;
  }

  public String getDisplayName() { return displayName; }

  /** The list with the agent of the given type spec ("module:Type") first. */
  public static AgentList getAgentsHelp(AgentList list, String module, String agentSpec, String id, String displayName)
  {
    Type t = Sys.getType(agentSpec);
    if (t == null) throw new IllegalStateException("unknown agent type " + agentSpec + " (module " + module + ")");
    AgentList result = new AgentList();
    result.add(new DdfAgentInfo(t, id, displayName));
    for (int i = 0; i < list.size(); i++)
      if (!list.get(i).getAgentId().equals(agentSpec)) result.add(list.get(i));
    return result;
  }
}
