/*
 * Defines this driver's point folder type, which adds nothing to the framework's base point folder
 * beyond registering its own Type and returning it from getType.
 */
package com.zenvilio.zenvilio.point;

import com.tridium.ddf.BDdfPointFolder;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BZenvilioPointFolder
        extends BDdfPointFolder {

// //////////////////////////////////////////////////////////////
// Type
// //////////////////////////////////////////////////////////////
    public static final Type TYPE = Sys.loadType(BZenvilioPointFolder.class);

    @Override
    public Type getType() {
        return TYPE;
    }
}
