package com.renvora.xml;

import com.renvora.plat.dataopt.BaseSerializableData;

/**
 * Serializable holder for three device identifier strings, all null until assigned.
 */
public class single_phone_info extends BaseSerializableData
{
	public String		deviceID;
	public String		SimSerialNumber;
	public String		phoneSerialNumber;
}
