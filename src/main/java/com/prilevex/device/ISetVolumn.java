package com.prilevex.device;

/**
 * 显示音量的视图
 */
public interface ISetVolumn {
	/**
	 * @param percent 0 到 100
	 */
	void setVolumnPercent(int percent);
}
