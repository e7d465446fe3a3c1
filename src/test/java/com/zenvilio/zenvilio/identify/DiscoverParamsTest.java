package com.zenvilio.zenvilio.identify;

import static org.junit.Assert.*;

import com.tridium.ddf.identify.BIDdfDiscoverParams;
import org.junit.Test;

public class DiscoverParamsTest
{
  /** The groups a discovery visits: from the first, next until one is after the last (at most 1000). */
  static int groups(BIDdfDiscoverParams params)
  {
    BIDdfDiscoverParams last = params.getLast();
    int n = 0;
    // The cap of 1000 ends the count even if getNext never passes the last group.
    for (BIDdfDiscoverParams p = params.getFirst(); !p.isAfter(last) && n < 1000; p = p.getNext()) n++;
    return n;
  }

  @Test
  public void discoveryEndsAfterTheLastGroup()
  {
    // 51 device groups and 11 point groups.
    assertEquals(51, groups(new BZenvilioDeviceDiscoverParams()));
    assertEquals(11, groups(new BZenvilioPointDiscoverParams()));
  }
}
