/*
 * Submits a new workflow task. PacketData copies the title, content, receivers, deadline, form
 * items and the current user id into optData, and ParsReturnData reads the new record id from the
 * reply's "result" object. A positive id means success (arg1 0), while zero, a negative id or a
 * parse error gives arg1 1. When the reply parses, obj carries the id as an Integer.
 */
package com.renvora.workflow;

import android.os.Message;
import android.util.Log;

import com.renvora.plat.data.Const;
import com.renvora.plat.workflowbase.WorkFlowJsonBase;

import org.json.JSONObject;

public class new_workflow_renwu extends WorkFlowJsonBase {

	public static String optString = "new_workflow_task";
	public new_workflow_renwu() {
		super(optString);
	}

	public String app_title="";//标题
	public String app_content ="";//内容
	public String navids ="";//附件

	public String app_tcapid="0";
    public String app_workstep;
    public String app_worktargetgroup="";//这个是给谁;
    public String app_worktarget="";//抄送发送的用户id
    public String appid="0";//智能表分组;
    public String comids="0";//中心id
    public String app_order_date;//截至时间
    public String app_collectgid="0";//企业分组
    public org.json.JSONArray items = new org.json.JSONArray();//填写的表单项
   

	public int nRet=0;//applogid;

	/**
	 * Read once when the object is built, so the id sent is that of the user logged in at
	 * construction time, not at send time.
	 */
	public String strUserId=Const.curUserInfo.UserId;


	@Override
	public boolean ParsReturnData() {
		boolean bRet=false;
		dataMessage = new Message();
		if(this.outJsonObject!=null){
			try {
				// getJSONObject and getInt throw on a missing key, which lands in the catch with
				// nRet unchanged and obj left unset.
				JSONObject json = outJsonObject.getJSONObject("result");
				int id=json.getInt("id");
				nRet=id;
				// For example, an id of 57 sets bRet true and arg1 0, while an id of 0 sets arg1 1
				// even though nRet still becomes 0.
				if(id>0){
					bRet=true;
				dataMessage.arg1=0;//有数据
				dataMessage.obj= nRet;
				}
				else {
					bRet=false;
					dataMessage.arg1=1;//无数据
					dataMessage.obj= nRet;
				}
			} catch (Exception e) {
				dataMessage.arg1=1;//无数据
				Log.e(LogTAG,e.getMessage());
			}
		}
		else{
			dataMessage.arg1=1;//无数据
		}
		return bRet;
	}

	@Override
	public void PacketData() {
		try {

            optData.put("app_title", this.app_title);
            optData.put("appid", this.appid);
            // The same receiver ids are sent twice, as app_receiverids here and as app_worktarget
            // below.
            optData.put("app_receiverids", this.app_worktarget);
            optData.put("comids", this.comids);
            
            
            optData.put("app_order_date", this.app_order_date);
            optData.put("app_content", this.app_content);
            optData.put("nsrid", this.strUserId);
            
            
            optData.put("app_collectgid", this.app_collectgid);

            optData.put("app_tcapid", this.app_tcapid);
            optData.put("app_workstep", this.app_workstep);
            optData.put("app_worktargetgroup", this.app_worktargetgroup);
            optData.put("app_worktarget", this.app_worktarget);
            // items is put as a nested JSON array, not as a string.
            optData.put("items", this.items);
            
		}
		catch (Exception e) {
			Log.e(LogTAG,e.getMessage());
		}

	}


}
