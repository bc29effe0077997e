/*
 * Asks the server to accept the task named by taskid and reports whether it did. The request
 * always carries currentpage "1".
 */
package com.renvora.xml;

import android.util.Log;

public class sgyTastAccept  extends JsonBase
{
	//成功返回：1
	//失败返回：0
	public static String												optString	= "AcceptTask";

	public   String taskid = "";		//任务ID


	public sgyTastAccept()
	{
		super(optString);
	}

	@Override
	public boolean ParsReturnData()
	{
		boolean bRet = false;
		if (outJsonObject != null)
		{
			try 
			{
				// optInt yields 0 when id is missing or not a number, so anything other than
				// exactly 1 counts as failure. A missing result object throws and is logged, which
				// also gives false.
				if(outJsonObject.getJSONObject("result").optInt("id")==1)
				{
					bRet = true;
				}
				else
				{
					bRet = false;					
				}
			}
			catch (Exception ex)
			{
				Log.e (LogTAG, ex.getMessage ());
			}

		}
		return bRet;
	}

	@Override
	public void PacketData ()
	{
		try
		{
			optData.put("currentpage", "1");
			optData.put("taskid", taskid);
		}
		catch (Exception ex)
		{
			Log.e (LogTAG, ex.getMessage ());
		}
	}
}
