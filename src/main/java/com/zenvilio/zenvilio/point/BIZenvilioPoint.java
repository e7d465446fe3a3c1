/*
 * Declares a contract whose only requirement is reporting a BZenvilioPortTypeEnum value.
 */
package com.zenvilio.zenvilio.point;

import com.zenvilio.zenvilio.identify.BZenvilioPortTypeEnum;

public interface BIZenvilioPoint
{
  public BZenvilioPortTypeEnum getPortType(); 
}
