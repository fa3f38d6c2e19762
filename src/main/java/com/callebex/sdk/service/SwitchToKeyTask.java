/*
 * Makes the key with the given OTA id the active key in the database. After keyStore(), the key is
 * looked up and switched only if it exists and is enabled: the previous active key is saved as
 * inactive first, then the new one is saved as active. On a switch, any BLE session is
 * disconnected and updateKeyInDatabaseIfActive gets the new key.
 */
package com.callebex.sdk.service;

import android.util.Log;

import com.callebex.sdk.core.tool.OtaLogger;
import com.callebex.sdk.database.Key;
import com.callebex.sdk.database.dao.KeyDao;
import com.callebex.sdk.database.helper.KeyHelper;
import com.callebex.sdk.service.core.callback.SwitchToKeyCallback;
import com.callebex.sdk.service.object.response.OtaKey;

/**
 * Task which switches the active key.
 */
final class SwitchToKeyTask implements Runnable {

	final SwitchToKeyCallback callback;
	private CalleBexService service;
	private OtaKey otaKey;

	SwitchToKeyTask(CalleBexService calleBexService, OtaKey otaKey2, SwitchToKeyCallback switchToKeyCallback) {
		this.service = calleBexService;
		this.otaKey = otaKey2;
		this.callback = switchToKeyCallback;
	}
	
	/*
	 * (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public final void run() {
		service.keyStore();
		Key newActiveKey = KeyDao.findKey(otaKey.getOtaId(), null);
		if (newActiveKey != null && newActiveKey.isEnabled()) {
			Key oldActiveKey = KeyHelper.getActiveKey();
			if (oldActiveKey != null) {
				oldActiveKey.setActive(false);
				oldActiveKey.save();
			}
			newActiveKey.setActive(true); // activate the key in the key database
			newActiveKey.save();
		} else {
			// A key that is found but not enabled is treated like a missing one, so the callback
			// receives null and nothing changes in the database.
			newActiveKey = null;
		}

		if (newActiveKey == null) {
			OtaLogger.log(Log.ERROR, "CalleBexService", "Key has not been found or is not yet enabled!");
		} else {
			if (service.bleService != null) {
				service.disconnect();
			}
			service.updateKeyInDatabaseIfActive(newActiveKey);
		}

		if (callback != null) {
			service.logAction("switchToKey", "OtaId:" + otaKey.getOtaId(), CalleBexService.CallSource.EXTERNAL, "onKeyUsed", "", service.bleService != null);
			service.handler.post(new SwitchKeyNotifyTask(this, newActiveKey));
		}

	}

}
