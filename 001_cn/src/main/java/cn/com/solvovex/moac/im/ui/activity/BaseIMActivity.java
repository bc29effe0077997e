/*
 * Adds two helpers for activities that pass instant-messaging payloads to XmppService: each builds
 * a JSON message and starts the service with an intent whose extras are operation "sendMessage",
 * the message text and a target id. Group sends loop over the member list, start the service once
 * per member, and skip the signed-in user by comparing employee numbers case-insensitively.
 */
package cn.com.solvovex.moac.im.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import cn.com.solvovex.moac.MvpApp;
import cn.com.solvovex.moac.data.db.model.Member;
import cn.com.solvovex.moac.im.enity.MessageInfo;
import cn.com.solvovex.moac.service.XmppService;
import cn.com.solvovex.moac.ui.base.ValidateTokenActivity;
import cn.com.solvovex.moac.utils.MessageCenter;

import java.util.List;

import org.json.JSONObject;

public abstract class BaseIMActivity extends ValidateTokenActivity {

    /**
     *
     * @param message    message body
     * @param isP2PMessage  is p2p message?
     * @param memberList  members list
     */
    public void sendMessage(MessageInfo message, boolean isP2PMessage, List<Member> memberList){
        // Built once before branching, so every member in a group send gets the same message
        // string.
        JSONObject data = MessageCenter.getSendData(message);
        // A point-to-point message goes to the single talker id from the message; the member list
        // is ignored in this branch.
        if(isP2PMessage){
            Intent intent = new Intent(this, XmppService.class);
            intent.putExtra("operation", "sendMessage");
            intent.putExtra("message", data.toString());
            intent.putExtra("targetId", message.getTalkerId());
            startService(intent);
        }else{
            // A null or empty list sends nothing and raises no error.
            if (memberList!=null && memberList.size()>0){
                for(Member m:memberList){
                    //Do not send to the current user
                    if (m.getEmpno().toLowerCase().equals(MvpApp.instance.getCurrentUser().getEmpno().toLowerCase()))
                        continue;
                    Intent intent = new Intent(this, XmppService.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("operation", "sendMessage");
                    bundle.putString("message", data.toString());
                    bundle.putString("targetId",m.getEmpno().toLowerCase());
                    intent.putExtras(bundle);
                    startService(intent);
                }
            }
        }
    }


    /**
     *
     * @param isQuitGroup       isQuitGroup? quit:true or delete:false
     * @param groupId  groupId
     * @param memberList   members list
     */
    public void sendQuitOrDismissGroupMessage(boolean isQuitGroup,String groupId,List<Member> memberList){
        if (memberList!=null && memberList.size()>0){
            for(Member m:memberList){
                //Do not send to the current user
                if (m.getEmpno().toLowerCase().equals(MvpApp.instance.getCurrentUser().getEmpno().toLowerCase()))
                    continue;
                try{

                    // For a quit each member gets {"emit":"quitGroup","data":{"groupid":...,
                    // "empno":...}}, where empno is that receiving member's number upper-cased; a
                    // dismiss leaves out empno.
                    JSONObject d = new JSONObject();
                    if(isQuitGroup){
                        JSONObject data = new JSONObject();
                        data.put("groupid", groupId);
                        data.put("empno", m.getEmpno().toUpperCase());

                        d.put("emit", "quitGroup");
                        d.put("data", data);
                    }else {
                        JSONObject data = new JSONObject();
                        data.put("groupid", groupId);

                        d.put("emit", "dismissGroup");
                        d.put("data", data);
                    }
                    Intent intent = new Intent(this, XmppService.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("operation", "sendMessage");
                    bundle.putString("message", d.toString());
                    // The recipient id is lower-cased here while the payload empno above is
                    // upper-cased.
                    bundle.putString("targetId",m.getEmpno().toLowerCase());
                    intent.putExtras(bundle);
                    startService(intent);

                }catch (Exception e){
                    // A JSON failure for one member is printed and the loop moves on, so the other
                    // members are still sent to.
                    e.printStackTrace();
                }
            }
        }
    }


}
