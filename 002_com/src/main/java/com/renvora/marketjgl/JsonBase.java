/*
 * Base for request objects that post one JSON envelope to an HTTP interface and report the outcome
 * through an Android Handler. The constructor seeds inJsonObject with optstring and appid and runs
 * the subclass hook prepareCustomData. RunData then adds uid, calls PacketData, adds currentpage
 * and nests optData under "optdata" before posting it. On a usable reply it parses the text into
 * outJsonObject and calls ParsReturnData. Asynchronous callers learn the result only through
 * dataMessage sent to dataHandler, where arg1 = 1 marks failure.
 */
package com.renvora.marketjgl;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.renvora.jngs.data.Const;
import com.renvora.plat.util.AESHelper;
import com.renvora.plat.util.HttpConnection;

import java.io.FileNotFoundException;
import java.util.HashMap;

import org.json.JSONObject;

public abstract class JsonBase {
    public String strUserId;
    public String strNetError = "";
    public String LogTAG = "JSONBASE";
    public String recvString = "";
    public JSONObject inJsonObject;
    public JSONObject outJsonObject;
    public JSONObject optData;
    public HashMap<String, String> sendArrList;
    public String interfaceUrl = "";
    public static Boolean isUseEncode = false;
    public String currentPage="1";
    public Handler dataHandler=null;
    public Message dataMessage=null;
    /**
     * Static, so each constructor call overwrites it for every instance; it holds the operation
     * name of the most recently built request.
     */
    public static String optString = "";

    public JsonBase(String sOtpString) {
        optString = sOtpString;
        inJsonObject = new JSONObject();
        optData = new JSONObject();

        // This runs inside the constructor, before any subclass field initializers execute, so an
        // override can rely only on JsonBase fields; optData already exists here.
        prepareCustomData();
        try {
            inJsonObject.put("optstring", sOtpString);
            inJsonObject.put("appid", "A00002");
    
        } catch (Exception e) {
            if (Const.isDebug) {
                Log.e(LogTAG, e.getMessage());
            }
        }

    }

    /**
     * 准备自定方自定义Data
     */
    abstract public void prepareCustomData();

    /**
     * 组装打包数据：打包成业务所需要的JSON格式
     */
    abstract public void PacketData();

    /**
     * 解析返回信息各个参数的含义
     */
    abstract public boolean ParsReturnData() throws FileNotFoundException;

    /**
     * 运行数据
     */
    public boolean RunData(String strHttp) {
        boolean bRet = false;
        try {
            optData.put("uid", strUserId);
            PacketData();
            //在这里添加上公用的分页数据
            optData.put("currentpage", this.currentPage);
            this.inJsonObject.put("optdata", optData);
            String strData = this.inJsonObject.toString();
            Log.d(LogTAG,"待发数据："+strData);
            String strPost = strData;
            if(isUseEncode) {
                // If AES encryption throws, encodeData returns its input, so the body becomes the
                // prefix followed by plain JSON.
                strPost="FE0X"+encodeData(strData);
            }
            recvString = HttpConnection.GetConnectionPostResult(strHttp, strPost);
            Log.d(LogTAG,"返回数据："+recvString);
            // Any reply containing "error:" anywhere counts as failure and is not parsed; the raw
            // text goes back in obj.
            if (recvString.indexOf("error:") >= 0) {
                dataMessage = new Message();
                dataMessage.arg1 = 1;
                dataMessage.obj = recvString;
                if (dataMessage != null && dataHandler != null) {
                    dataHandler.sendMessage(dataMessage);
                }
                if (Const.isDebug) {
                    Log.e(LogTAG, recvString);
                }
                bRet = false;
            } else {
                // A reply that is not valid JSON throws here and ends in the catch block below.
                outJsonObject = new JSONObject(recvString);
                if (Const.isDebug) {
                    Log.d(LogTAG, recvString);
                }
                bRet = true;
                if (bRet == true) {
                    bRet = ParsReturnData();
                }

                // The handler hears about a parsed reply only if ParsReturnData left a message in
                // dataMessage.
                if (dataMessage != null && dataHandler != null) {
                    dataHandler.sendMessage(dataMessage);
                }

            }
        } catch (Exception e) {
            bRet = false;
            dataMessage = new Message();
            dataMessage.arg1 = 1;
            dataMessage.obj = e.toString();
            if (dataHandler != null) {
                dataHandler.sendMessage(dataMessage);
            }
            if (Const.isDebug) {
                Log.e(LogTAG, e.getMessage());
            }
        }

        return bRet;
    }

    /**
     * 用于异步执行
     */
    public void RunDataAsync() {
        Runnable runnable = new Runnable() {
            public void run() {
                RunData(interfaceUrl);
            }
        };
        // Each call starts a fresh thread and returns at once; the boolean result is dropped, so
        // callers must read dataMessage through the handler.
        new Thread(runnable).start();
    }

    public boolean RunData() {
        return RunData(this.interfaceUrl);
    }

    /**
     * 对数据采取加密的措施
     */
    public String encodeData(String data)
    {
        String strRet=data;
        try{
            strRet= strRet=AESHelper.encrypt(strRet);
        }catch (Exception e){

        }
        return strRet;
    }
    public String decodeData(String data) {
        String strRet = data;
        try {
            strRet = AESHelper.decrypt(strRet);
        } catch (Exception ex) {

        }
        return strRet;
    }

}
