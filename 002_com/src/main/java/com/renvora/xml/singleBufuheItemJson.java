/*
 * Holds one non-compliant clause. sgySendRichangdayin2 sends only item_number and describe from
 * it.
 */
package com.renvora.xml;

import com.renvora.plat.dataopt.BaseSerializableData;

/*
 * 不符合项目
 */
public class singleBufuheItemJson extends BaseSerializableData
{

	  public String id;
	  public String item_number; 
	  public String describe;
	  public String serial_number;

}
