/*
 * Three no-argument void callbacks that an implementer supplies; the interface carries no state or
 * data.
 */
package com.EldeRo.listener;

public interface TitleBarListener
{
	public void zuobian();
	
	public void zhongjian();
	
	public void youbian();
}
