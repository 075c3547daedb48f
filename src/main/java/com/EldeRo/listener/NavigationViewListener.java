package com.EldeRo.listener;

/**
 * Two overloads; the second also passes Num as text.
 */
public interface NavigationViewListener
{
	/**
	 * @param selectID 选中项的ID
	 */
	public void getSelectID(int selectID);
	
	/**
	 * 
	 * @param selectID 选中项的ID
	 * @param Num 「课程数/总课程数」
	 */
	public void getSelectID(int selectID,String Num);
}
