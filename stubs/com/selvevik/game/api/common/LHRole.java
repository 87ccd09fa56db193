// Stand-in for the game framework (the host, not in this repo): only the members the adapter or the example call.
package com.selvevik.game.api.common;

public class LHRole {

    private String zoneId;
    private String zoneName;
    private String roledId;
    private String roleName;
    private String roleLevel;
    private LHRoleDataType dataType;

    public String getZoneId() {
        return zoneId;
    }

    public String getZoneName() {
        return zoneName;
    }

    public String getRoledId() {
        return roledId;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public LHRoleDataType getDataType() {
        return dataType;
    }
}
