/*
 * Holds one row of a selectable list: the text shown for the row, the row's id, the source record
 * it came from, and whether the row is ticked.
 */
package com.renvora.jings.jixiaozhibiao;

import com.renvora.jings.renwuguanli.singlezhibiaoqiyexuanzedata;

//listview内数据类
public class DataHolder {
	public String titleStr="";
    public String idstr="";
    /**
     * Starts false unless the constructor is given true; the list screen creates every row
     * unchecked and reads this flag when collecting the selection.
     */
    public  boolean checked;
    public singlezhibiaoqiyexuanzedata zitidata=new singlezhibiaoqiyexuanzedata();		
    public DataHolder(String title,String id,singlezhibiaoqiyexuanzedata zitidatas,boolean check){
            this.titleStr=title;
            this.checked=check;
            this.idstr=id;
            this.zitidata=zitidatas;
	}
}
