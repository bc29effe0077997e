/*
 * One chat message row: zixunAdatpter shows a progress bar while sendOK is 0 and a resend icon
 * when lose is 1, and it broadcasts noticeid on resend.
 */
package com.renvora.jngs.zixunhudongnsr;

import java.io.Serializable;

public class singlezixunItem implements Serializable {

    private static final long serialVersionUID = 1L;
    public String uid;
    public String notice;
    public String name;
    public String time;
    public String CurrentdialogId;
    public int lose = 0;//表示发送失败了
    public int sendOK = 1;//表示是否发送成功，默认发送成功
    public int noticeid;
}
