// Stand-in for the Niagara host (not Niagara itself): written from the zenvilio driver's callers.
package javax.baja.agent;

import java.util.ArrayList;
import java.util.List;

/** An ordered list of agents, the preferred one first. */
public class AgentList
{
  private final List<AgentInfo> list = new ArrayList<AgentInfo>();

  public int size() { return list.size(); }
  public AgentInfo get(int i) { return list.get(i); }
  public void add(AgentInfo info) { list.add(info); }
  public String toString() { return list.toString(); }
}
