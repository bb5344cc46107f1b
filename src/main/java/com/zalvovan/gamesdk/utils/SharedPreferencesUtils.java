package com.zalvovan.gamesdk.utils;

import com.zalvovan.gamesdk.ZalvoVanGameSDKApplication;

public class SharedPreferencesUtils {
	static {
		// Runs once, on first use of this class. instance must already be set. Mode 0 is
		// MODE_PRIVATE.
		ZalvoVanGameSDKApplication.instance
				.getSharedPreferences("SaveMap", 0);
	}

}
