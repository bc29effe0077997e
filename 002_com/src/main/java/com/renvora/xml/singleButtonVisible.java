/*
 * Serializable record of enforcement-action values, each paired with a date field whose name adds
 * rq, as with dccf and dccfrq. All fields are null until assigned.
 */
package com.renvora.xml;

import com.renvora.plat.dataopt.BaseSerializableData;

public class singleButtonVisible extends BaseSerializableData
{

	private static final long	serialVersionUID	= -706160378917649832L;

    public String            id;
    public String            dccf;				//货物暂扣或查封
    public String            dccfrq;			//货物暂扣或查封操作日期
    
    public String            qzcs;				//货物销毁
    public String            qzcsrq;			//货物销毁操作日期
    public String            tzsb;				//暂停生产
    public String            tzsbrq;
    public String            zlzg;				//整顿并自检
	/**
	 * zlzg carries two dates, this due date plus zlzgrq below.
	 */
	public String	 		 zgdqrq;			//整改到期日期
    public String            zlzgrq;			//整改日期

    public String            xwbl;
    public String            xwblrq;
    
    public String            xcbl;
    public String            xcblrq;
	
}
