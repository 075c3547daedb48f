/*
 * Routes two kinds of events. Error, warning and info messages are looked up by string resource id
 * and shown as toasts. Media events go synchronously to every registered listener, in the order
 * they were added, with the args listed on each AppEvent. Registration is static, so a listener
 * stays registered until it is removed.
 */
package com.prilevex;

import com.prilevex.lib.UI;

import java.util.ArrayList;

/**
 * 应用事件的分发：错误、警告和提示以 Toast 显示给用户；播放、拍照、选图和选文件的事件交给已注册的监听器。
 */
public class AppEventDispatcher {

	/**
	 * 应用事件
	 */
	public enum AppEvent {
		/** args: 文件路径 */
		StartPlayingAudio,
		/** args: 文件路径, 已播放毫秒数 (Integer), 总时长 (TimeSpan) */
		PlayAudio,
		/** args: 文件路径 */
		StopPlayingAudio,
		/** args: 照片路径 */
		TakePhoto,
		/** args: 图片路径 */
		PickPhoto,
		/** args: 文件路径 */
		PickFile
	}

	/**
	 * 应用事件监听器
	 */
	public interface AppEventListener {
		void onAppEvent(AppEvent event, Object... args);
	}

	/**
	 * A plain list: a listener added twice gets each event twice, and one remove takes off only
	 * its first entry.
	 */
	private static final ArrayList<AppEventListener> listeners = new ArrayList<AppEventListener>();

	public static void addListener(AppEventListener listener) {
		listeners.add(listener);
	}

	public static void removeListener(AppEventListener listener) {
		listeners.remove(listener);
	}

	private static void dispatch(AppEvent event, Object... args) {
		// A copy, so a listener may remove itself while being called.
		for (AppEventListener listener : new ArrayList<AppEventListener>(listeners))
			listener.onAppEvent(event, args);
	}

	/**
	 * All three message kinds show the same kind of toast; they differ only in name.
	 */
	public static void dispatchError(int resId) {
		UI.showToast(AppContext.getString(resId));
	}

	public static void dispatchWarning(int resId) {
		UI.showToast(AppContext.getString(resId));
	}

	public static void dispatchInfo(int resId) {
		UI.showToast(AppContext.getString(resId));
	}

	public static void dispatchAppStartPlayingAudio(String filePath) {
		dispatch(AppEvent.StartPlayingAudio, filePath);
	}

	public static void dispatchAppPlayAudio(String filePath, int timeElapsed, TimeSpan totalTime) {
		// timeElapsed is boxed to an Integer, in the args order that PlayAudio documents.
		dispatch(AppEvent.PlayAudio, filePath, timeElapsed, totalTime);
	}

	public static void dispatchAppStopPlayingAudio(String filePath) {
		dispatch(AppEvent.StopPlayingAudio, filePath);
	}

	public static void dispatchAppTakePhoto(String filePath) {
		dispatch(AppEvent.TakePhoto, filePath);
	}

	public static void dispatchAppPickPhoto(String filePath) {
		dispatch(AppEvent.PickPhoto, filePath);
	}

	public static void dispatchAppPickFile(String filePath) {
		dispatch(AppEvent.PickFile, filePath);
	}
}
