/*
 * Declares a single callback, onUpdate, which receives an UpdateInfo.
 */
package ui.callback;

/**
 * 更新监听器
 */
public interface UpdateListener {
	void onUpdate(UpdateInfo updateInfo);
}
