/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.EldeRo.servicemodel;

public class item_tixianlist_json_model
{
}
