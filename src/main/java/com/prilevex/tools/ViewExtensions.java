/*
 * Helpers for views: inflating a layout into a container, and building a view by reflection.
 */
package com.prilevex.tools;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 视图相关的函数
 */
public class ViewExtensions {

	/**
	 * 把布局加载到给定的视图中，作为它的子视图。
	 */
	public static void loadLayout(ViewGroup view, int layoutId) {
		// Passing true attaches the inflated layout to view, so its root gets layout params from
		// that parent.
		LayoutInflater.from(view.getContext()).inflate(layoutId, view, true);
	}

	/**
	 * 用 (Context) 构造函数创建一个视图；类为 null、不是 View 或无法创建时返回 null。
	 */
	public static View createView(Class<?> viewClass, Context context) {
		if (viewClass == null || !View.class.isAssignableFrom(viewClass))
			return null;
		try {
			// Only a public constructor that takes exactly one Context is found. Any failure,
			// including an exception thrown by the constructor, yields null.
			return (View) viewClass.getConstructor(Context.class).newInstance(context);
		} catch (Exception e) {
			return null;
		}
	}
}
