/*
 * Serializable record of one supervision check of a testing and inspection body. It holds unit
 * details, responsible persons, signers, date parts, a task id, and three sets of 21 numbered
 * strings. setjianyanjiance_data holds one instance, and its PacketData copies the unit, person,
 * signer, date and task_id fields into the request.
 */
package com.renvora.jings.jianyanjiance;

import com.renvora.plat.dataopt.BaseSerializableData;

public class single_jianyanjiance_data extends BaseSerializableData {
    /**
     * Fixed so that instances serialized before a change to this class's fields can still be read
     * back.
     */
    private static final long serialVersionUID = 1055934257976758249L;
    //检验检测机构监督检查表

    public String unit_name = "";//机构名称
    /**
     * Every field starts as an empty string, so anything left blank is packed as "" rather than
     * null.
     */
    public String unit_address = "";//机构地址
    public String unit_phone_num = "";//机构电话
    public String unit_corperator = "";//机构法人
    public String devicename = "";//设备名称
    public String unit_person_tec = "";//技术负责人

    public String unit_person_qua = "";//质量负责人
    /**
     * item, yes and no each run from 0 to 20, giving 21 strings per set.
     */
    public String item0 = "";
    public String item1 = "";
    public String item2 = "";
    public String item3 = "";
    public String item4 = "";
    public String item5 = "";
    public String item6 = "";
    public String item7 = "";
    public String item8 = "";
    public String item9 = "";
    public String item10 = "";
    public String item11 = "";
    public String item12 = "";
    public String item13 = "";
    public String item14 = "";
    public String item15 = "";
    public String item16 = "";
    public String item17 = "";
    public String item18 = "";
    public String item19 = "";
    public String item20 = "";

    public String yes0 = "";
    public String yes1 = "";
    public String yes2 = "";
    public String yes3 = "";
    public String yes4 = "";
    public String yes5 = "";
    public String yes6 = "";
    public String yes7 = "";
    public String yes8 = "";
    public String yes9 = "";
    public String yes10 = "";
    public String yes11 = "";
    public String yes12 = "";
    public String yes13 = "";
    public String yes14 = "";
    public String yes15 = "";
    public String yes16 = "";
    public String yes17 = "";
    public String yes18 = "";
    public String yes19 = "";
    public String yes20 = "";

    public String no0 = "";
    public String no1 = "";
    public String no2 = "";
    public String no3 = "";
    public String no4 = "";
    public String no5 = "";
    public String no6 = "";
    public String no7 = "";
    public String no8 = "";
    public String no9 = "";
    public String no10 = "";
    public String no11 = "";
    public String no12 = "";
    public String no13 = "";
    public String no14 = "";
    public String no15 = "";
    public String no16 = "";
    public String no17 = "";
    public String no18 = "";
    public String no19 = "";
    public String no20 = "";

    public String shouquanren="";
    public String checker1="";
    /**
     * Spelled chenker2 both here and as the key in setjianyanjiance_data, so a rename must change
     * both places.
     */
    public String chenker2="";
    public String date="";
    public String year="";
    public String month="";
    public String day="";

    public String states="";
   /**
    * setjianyanjiance_data sends this value under the key submitid.
    */
   public String task_id = "";
   public String tableindex = "";
    /**
     * Holds the same title that setjianyanjiance_data sends, though that class uses its own
     * literal rather than this field.
     */
    public String docname = "资质认定检验检测机构执法监督检查项目表";
}
