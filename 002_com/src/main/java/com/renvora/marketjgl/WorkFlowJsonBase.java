package com.renvora.marketjgl;

import com.renvora.jngs.data.Const;

public class WorkFlowJsonBase extends CustomJsonBase {
    public WorkFlowJsonBase(String sOtpString) {
        super(sOtpString);
        this.interfaceUrl= "http://203.0.113.10:9000/interface/jsoninterface.ashx";
    }

    public void prepareCustomData()
    {
        strUserId = Const.strUserID;
        super.prepareCustomData();
    }

    @Override
    public boolean ParsReturnData() {
        return false;
    }

    @Override
    public void PacketData() {
    }
}
