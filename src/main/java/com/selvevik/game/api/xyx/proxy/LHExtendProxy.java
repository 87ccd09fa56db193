/*
 * Implements IExtend for this channel with every operation doing nothing. submitRoleData reads the
 * role's zone and role fields and branches on the data type, but every branch is empty, so no role
 * data is sent anywhere.
 */
package com.selvevik.game.api.xyx.proxy;

import android.app.Activity;

import com.selvevik.game.api.common.LHRole;
import com.selvevik.game.api.common.LHRoleDataType;
import com.selvevik.game.api.common.LHScore;
import com.selvevik.game.api.connector.IExtend;
import com.selvevik.game.api.connector.IHandleCallback;

public class LHExtendProxy implements IExtend {

	@Override
	public void enterBBS(Activity activity) {

	}

	@Override
	public void submitRoleData(Activity activity, LHRole role) {
		// These locals are not used by any branch below; loginRole, createRole and upgradeRole
		// each reach an empty block, and other types match none.
		String ZoneId = role.getZoneId();
		String ZoneName = role.getZoneName();
		String RoledId = role.getRoledId();
		String RoleName = role.getRoleName();
		String RoleLevel = role.getRoleLevel();

		if (role.getDataType() == LHRoleDataType.loginRole) {
		} else if (role.getDataType() == LHRoleDataType.createRole) {
		} else if (role.getDataType() == LHRoleDataType.upgradeRole) {
		}

	}

	@Override
	public void antiAddictionQuery(Activity activity, IHandleCallback callback) {

	}

	@Override
	public void enterUserCenter(Activity activity) {

	}

	@Override
	public void uploadScore(Activity activity, LHScore score,
			IHandleCallback listener) {

	}

	@Override
	public void realNameRegister(Activity activity, IHandleCallback callback) {

	}
}
