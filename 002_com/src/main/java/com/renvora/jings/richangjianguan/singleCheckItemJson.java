/*
 * Serializable record for one check item with no behaviour of its own: ids and names, two
 * selection flags, score, limit and level strings, and law entries held in lists and maps.
 */
package com.renvora.jings.richangjianguan;

import com.renvora.mjson.singleUnLawDetails;
import com.renvora.plat.dataopt.BaseSerializableData;

import java.util.ArrayList;
import java.util.HashMap;

public class singleCheckItemJson extends BaseSerializableData {
	/**
	 * Kept fixed so instances serialized earlier can still be read back; changing it makes them
	 * fail to deserialize.
	 */
	private static final long serialVersionUID = -706160378917649832L;
	public int checked = 0;
	public String itemId;
	public String itemName;
	public String itemType;
	/**
	 * Unlike the string fields, the lists and maps start as null until a caller assigns them.
	 */
	public ArrayList<singleUnLawDetails> haslawitems;
	public HashMap<String, String> arrCheckLawList;
	public HashMap<String, String> arrCheckLawListId;
	public String itemIsLaw = "0";
	public String theItemUrl = "";
	public boolean bChecked = false;
	public boolean isfirst = true;
	public String haveSubCheckId = "-1";
	public ArrayList<singleUnLawDetails> sublaws;
	public String itemRemarket = "";
	public int bSelectIndex = 0;
	public String strSecondName = "";
	public String sortby = "";
	public String checkmemo = "";
	public String checkitem = "";
	public String lowlimit = "";
	public String upperlimit = "";
	public String checktype = "";
	public String levels = "";
	public String ismust = "";
	public String Id = "";
	public String checkname = "";
	public String defaultscore_ok = "";
	public String defaultscore_no = "";
	public String postscore = "";
	public String xuanxiangmiaoshuo = "";
	public int nBackGround = 0;

}
