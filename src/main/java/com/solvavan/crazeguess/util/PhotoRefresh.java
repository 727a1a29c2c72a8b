/*
 * Callback for a photo refresh that can be cancelled, succeed, or fail with a message.
 */
package com.solvavan.crazeguess.util;

public interface PhotoRefresh {
	void onCancel();
	void onPhotoRefresh();
	void onPhotoRefreshErr(String message);
}
