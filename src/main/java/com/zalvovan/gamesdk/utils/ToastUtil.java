/*
 * Toast subclass whose only constructor is protected, limiting creation to subclasses and
 * same-package code.
 */
package com.zalvovan.gamesdk.utils;

import android.widget.Toast;

public class ToastUtil extends Toast {

	protected ToastUtil() {
		super(null);
	}
}
