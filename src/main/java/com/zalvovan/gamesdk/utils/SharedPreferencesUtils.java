package com.zalvovan.gamesdk.utils;

import android.content.Context;

import com.zalvovan.gamesdk.ZalvoVanGameSDKApplication;

public class SharedPreferencesUtils {
	static {
		// Runs once, on first use of this class. instance must already be set.
		ZalvoVanGameSDKApplication.instance
				.getSharedPreferences("SaveMap", Context.MODE_PRIVATE);
	}

}
