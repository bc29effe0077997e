/*
 * Sets the user id and interface URL for workflow requests. Its parse returns false without
 * building a message and PacketData adds nothing, so subclasses override both.
 */
package com.renvora.marketjgl;

import com.renvora.jngs.data.Const;

public class WorkFlowJsonBase extends CustomJsonBase {
    public WorkFlowJsonBase(String sOtpString) {
        super(sOtpString);
        this.interfaceUrl= Const.JSON_DATA_INTERFACE_URL;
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
