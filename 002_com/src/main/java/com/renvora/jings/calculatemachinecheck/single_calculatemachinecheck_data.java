/*
 * Serializable record for a form in which each question has a separate yes field and no field, and
 * the check date is held as separate year, month and day strings; every String field starts empty.
 */
package com.renvora.jings.calculatemachinecheck;

import com.renvora.plat.dataopt.BaseSerializableData;

public class single_calculatemachinecheck_data extends BaseSerializableData
{
    /**
     * Has the same serialVersionUID value as single_calculate_data.
     */
    private static final long serialVersionUID = 1055934257976758249L;
    public String unit_name = "";//企业名称
    public String check_company="";
    public String unit_address = "";//生产地址
    public String unit_code = "";//邮编
    public String linker = "";//联系人
    public String unit_phone_num = "";// 联系电话
    public String unit_mail = "";//email

    public String check_quantity = "";//计量器具
    public String check_year = "";//年检数
    public String check_year_true = "";//实检数

    public String yes0="";//计量仪表检测是否符合法定要求
    public String yes1="";//是否有违法计量器具
    public String yes2="";//是否张贴有年检有效期标识,并在有效期内
    public String no0="";//计量仪表检测是否符合法定要求
    public String no1="";//是否有违法计量器具
    public String no2="";//是否张贴有年检有效期标识,并在有效期内
    public String check_else="";//计量器具使用情况其他记录
    public String checker1="";
    public String checker2="";
    public String year="";
    public String month="";
    public String day="";


}
