/*
 * Department tree node with public fields, whose children sit in tNextLevelData; itemState and
 * itemLevel start at 0.
 */
package com.velvara.chat.bean;

import java.util.List;

public class TreeItem{

	public String sDeptName;
	public String nUserNum;
	public String sParId;
	public String nIsTail;
	public String sDeptId;

	public int itemState = 0;

	public int itemLevel = 0;

	public List<TreeItem> tNextLevelData;

}
