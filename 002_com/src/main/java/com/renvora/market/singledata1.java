/*
 * Serializable value holder with public string fields for one case record; the fixed
 * serialVersionUID ties its serialized form to a constant.
 */
package com.renvora.market;

import java.io.Serializable;

public class singledata1 implements Serializable{
    private static final long serialVersionUID=-1;
    public String id;
    public String name;
    public String starttime;//开始时间
    public String endtime ;//结束时间
    public String banlirenyuan ;//主要办理人员
    public String leixing ;
    public String paifaren ;//派发单位
    public String xingzhi ;//性质
    public String chuliyijian ;//处理意见
    public String laiyuan;//信访来源

}
