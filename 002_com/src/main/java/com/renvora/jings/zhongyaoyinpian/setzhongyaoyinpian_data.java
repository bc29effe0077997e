/*
 * Sends one filled-in inspection record and turns the server's reply into a message that carries
 * the address of the returned document. A caller fills the public zhongyaoyinpian holder first.
 * PacketData then copies its values into optData under fixed keys, and ParsReturnData later reads
 * outJsonObject to fill dataMessage. The operation string and the interface address are set in the
 * constructor, so every instance posts with the same optString and interfaceUrl. On a good reply
 * dataMessage carries a full URL with arg1 0; on a failed lookup it carries the raw reply text
 * with arg1 1.
 */
package com.renvora.jings.zhongyaoyinpian;

import com.renvora.jngs.data.Const;

import android.os.Message;
import android.util.Log;

import com.renvora.jngs.dataopt.JngsJsonBase;

import org.json.JSONObject;

/**
 * Builds on JngsJsonBase and uses its inherited optData, outJsonObject, dataMessage, recvString,
 * interfaceUrl and LogTAG members, which the two overrides read and write.
 */
public class setzhongyaoyinpian_data extends JngsJsonBase {
    /**
     * Operation name handed to the base constructor. It is public and static, so a change here
     * affects every instance created after it.
     */
    public static String optString = "post_pubdoc_rcjc";
    /**
     * Created once per instance and only read by PacketData, never cleared, so values set for one
     * send stay in place for the next unless the caller overwrites them.
     */
    public single_zhongyaoyinpian_data zhongyaoyinpian = new single_zhongyaoyinpian_data();

    /**
     * Passes optString to the base first, then sets interfaceUrl; because the assignment comes
     * after super, it replaces any address the base constructor may have stored.
     */
    public setzhongyaoyinpian_data() {
        super(optString);
        interfaceUrl = Const.JSON_DATA_INTERFACE_URL;
    }

    //解析json数据
    @Override
    public boolean ParsReturnData() {
        // Returns true only on the path that found a non-empty urldoc, and that path also sets
        // arg1 to 0, so the flag and the message agree on success.
        boolean bRet = false;
        dataMessage = new Message();

        JSONObject outJsonObject = this.outJsonObject;
        try {
            // With no parsed reply nothing below runs: the method returns false and leaves a fresh
            // Message whose obj is null and whose arg1 keeps its default of 0.
            if (outJsonObject != null) {
                dataMessage = new Message();

                // optJSONObject returns null when "result" is missing or is not an object.
                // optString on that null throws NullPointerException, which lands in the catch
                // below. A missing or empty "urldoc" is thrown there as well.
                String urlString = this.outJsonObject.optJSONObject("result").optString("urldoc");
                if (urlString.length() == 0) {
                    throw new Exception("result has no urldoc");
                }
                // startsWith("http") leaves both http and https addresses unchanged; anything else
                // is taken as a path and prefixed. For example "/doc/1.pdf" becomes Const.BASE_URL
                // followed directly by "/doc/1.pdf", with no slash added or removed between them.
                if (urlString.startsWith("http")) {
                    dataMessage.obj = urlString;
                } else {
                    dataMessage.obj = Const.BASE_URL+urlString;
                }

                // arg1 0 marks success for whoever reads dataMessage; the catch sets 1 instead.
                bRet = true;
                dataMessage.arg1 = 0;

            }
        } catch (Exception e) {
            // Any exception from the lookup ends here, including the null result case and the
            // thrown empty-urldoc case. arg1 1 and obj set to recvString hand the raw reply text
            // to the reader instead of a URL, and bRet stays false.
            dataMessage.arg1 = 1;
            dataMessage.obj = recvString;
            Log.e(LogTAG, e.getMessage());
        }

        return bRet;

    }

    //打包数据。
    @Override
    public void PacketData() {
        // Copies the holder's fields into optData, one key per put, in a fixed order. If any put
        // throws, the catch only prints the stack trace: keys after the failing one are missing
        // and the method still returns normally, so the caller cannot tell a partial pack from a
        // full one.
        try {
            // Keys are string literals that the receiver matches on, so they must stay as written
            // even if a holder field is renamed. Only the field reference on the right would
            // change.
            optData.put("unit_name", zhongyaoyinpian.unit_name);
            optData.put("unit_address", zhongyaoyinpian.unit_address);
            optData.put("unittype1", zhongyaoyinpian.unittype1);
            optData.put("unittype2", zhongyaoyinpian.unittype2);
            optData.put("unittype3", zhongyaoyinpian.a_key);
            // unitpoint1 to unitpoint5 are each sent under their own key and followed by
            // unitpoint_else; check_bas1 to check_bas3 below follow the same pattern with
            // check_bas_else.
            optData.put("unitpoint1", zhongyaoyinpian.unitpoint1);
            optData.put("unitpoint2", zhongyaoyinpian.unitpoint2);
            optData.put("unitpoint3", zhongyaoyinpian.unitpoint3);
            optData.put("unitpoint4", zhongyaoyinpian.unitpoint4);
            optData.put("unitpoint5", zhongyaoyinpian.unitpoint5);
            optData.put("unitpoint_else", zhongyaoyinpian.unitpoint_else);
            optData.put("checker_unite", zhongyaoyinpian.checker_unite);
            // check_type1 and check_type2 are two separate keys rather than one list, so a third
            // type would need a new holder field and a new put.
            optData.put("check_type1", zhongyaoyinpian.check_type1);
            optData.put("check_type2", zhongyaoyinpian.check_type2);
            optData.put("check_bas1", zhongyaoyinpian.check_bas1);
            optData.put("check_bas2", zhongyaoyinpian.check_bas2);
            optData.put("check_bas3", zhongyaoyinpian.check_bas3);
            optData.put("check_bas_else", zhongyaoyinpian.check_bas_else);
            // The first date goes out as separate year, month and day parts, while the second pair
            // has only month and day. year2, month2 and day2 further down form another three-part
            // date.
            optData.put("yearone", zhongyaoyinpian.yearone);
            optData.put("monthone", zhongyaoyinpian.monthone);
            optData.put("dayone", zhongyaoyinpian.dayone);
            optData.put("monthtwo", zhongyaoyinpian.monthtwo);
            optData.put("daytwo", zhongyaoyinpian.daytwo);
            optData.put("linker", zhongyaoyinpian.linker);
            // Checklist rows are indexed 0 to 42, giving 43 rows. Each index appears once in each
            // of the item, yes, no and score groups, so adding a row means adding a holder field
            // and a put in all four groups.
            optData.put("item0", zhongyaoyinpian.item0);
            optData.put("item1", zhongyaoyinpian.item1);
            optData.put("item2", zhongyaoyinpian.item2);
            optData.put("item3", zhongyaoyinpian.item3);
            optData.put("item4", zhongyaoyinpian.item4);
            optData.put("item5", zhongyaoyinpian.item5);
            optData.put("item6", zhongyaoyinpian.item6);
            optData.put("item7", zhongyaoyinpian.item7);
            optData.put("item8", zhongyaoyinpian.item8);
            optData.put("item9", zhongyaoyinpian.item9);
            optData.put("item10", zhongyaoyinpian.item10);
            optData.put("item11", zhongyaoyinpian.item11);
            optData.put("item12", zhongyaoyinpian.item12);
            optData.put("item13", zhongyaoyinpian.item13);
            optData.put("item14", zhongyaoyinpian.item14);
            optData.put("item15", zhongyaoyinpian.item15);
            optData.put("item16", zhongyaoyinpian.item16);
            optData.put("item17", zhongyaoyinpian.item17);
            optData.put("item18", zhongyaoyinpian.item18);
            optData.put("item19", zhongyaoyinpian.item19);
            optData.put("item20", zhongyaoyinpian.item20);
            optData.put("item21", zhongyaoyinpian.item21);
            optData.put("item22", zhongyaoyinpian.item22);
            optData.put("item23", zhongyaoyinpian.item23);
            optData.put("item24", zhongyaoyinpian.item24);
            optData.put("item25", zhongyaoyinpian.item25);
            optData.put("item26", zhongyaoyinpian.item26);
            optData.put("item27", zhongyaoyinpian.item27);
            optData.put("item28", zhongyaoyinpian.item28);
            optData.put("item29", zhongyaoyinpian.item29);
            optData.put("item30", zhongyaoyinpian.item30);
            optData.put("item31", zhongyaoyinpian.item31);
            optData.put("item32", zhongyaoyinpian.item32);
            optData.put("item33", zhongyaoyinpian.item33);
            optData.put("item34", zhongyaoyinpian.item34);
            optData.put("item35", zhongyaoyinpian.item35);
            optData.put("item36", zhongyaoyinpian.item36);
            optData.put("item37", zhongyaoyinpian.item37);
            optData.put("item38", zhongyaoyinpian.item38);
            optData.put("item39", zhongyaoyinpian.item39);
            optData.put("item40", zhongyaoyinpian.item40);
            optData.put("item41", zhongyaoyinpian.item41);
            optData.put("item42", zhongyaoyinpian.item42);

            // yes entries pair by index with the item entries above, e.g. yes7 belongs to the same
            // row as item7.
            optData.put("yes0", zhongyaoyinpian.yes0);
            optData.put("yes1", zhongyaoyinpian.yes1);
            optData.put("yes2", zhongyaoyinpian.yes2);
            optData.put("yes3", zhongyaoyinpian.yes3);
            optData.put("yes4", zhongyaoyinpian.yes4);
            optData.put("yes5", zhongyaoyinpian.yes5);
            optData.put("yes6", zhongyaoyinpian.yes6);
            optData.put("yes7", zhongyaoyinpian.yes7);
            optData.put("yes8", zhongyaoyinpian.yes8);
            optData.put("yes9", zhongyaoyinpian.yes9);
            optData.put("yes10", zhongyaoyinpian.yes10);
            optData.put("yes11", zhongyaoyinpian.yes11);
            optData.put("yes12", zhongyaoyinpian.yes12);
            optData.put("yes13", zhongyaoyinpian.yes13);
            optData.put("yes14", zhongyaoyinpian.yes14);
            optData.put("yes15", zhongyaoyinpian.yes15);
            optData.put("yes16", zhongyaoyinpian.yes16);
            optData.put("yes17", zhongyaoyinpian.yes17);
            optData.put("yes18", zhongyaoyinpian.yes18);
            optData.put("yes19", zhongyaoyinpian.yes19);
            optData.put("yes20", zhongyaoyinpian.yes20);
            optData.put("yes21", zhongyaoyinpian.yes21);
            optData.put("yes22", zhongyaoyinpian.yes22);
            optData.put("yes23", zhongyaoyinpian.yes23);
            optData.put("yes24", zhongyaoyinpian.yes24);
            optData.put("yes25", zhongyaoyinpian.yes25);
            optData.put("yes26", zhongyaoyinpian.yes26);
            optData.put("yes27", zhongyaoyinpian.yes27);
            optData.put("yes28", zhongyaoyinpian.yes28);
            optData.put("yes29", zhongyaoyinpian.yes29);
            optData.put("yes30", zhongyaoyinpian.yes30);
            optData.put("yes31", zhongyaoyinpian.yes31);
            optData.put("yes32", zhongyaoyinpian.yes32);
            optData.put("yes33", zhongyaoyinpian.yes33);
            optData.put("yes34", zhongyaoyinpian.yes34);
            optData.put("yes35", zhongyaoyinpian.yes35);
            optData.put("yes36", zhongyaoyinpian.yes36);
            optData.put("yes37", zhongyaoyinpian.yes37);
            optData.put("yes38", zhongyaoyinpian.yes38);
            optData.put("yes39", zhongyaoyinpian.yes39);
            optData.put("yes40", zhongyaoyinpian.yes40);
            optData.put("yes41", zhongyaoyinpian.yes41);
            optData.put("yes42", zhongyaoyinpian.yes42);

            // no entries use the same 0 to 42 indexing, completing a yes and no pair for every
            // row.
            optData.put("no0", zhongyaoyinpian.no0);
            optData.put("no1", zhongyaoyinpian.no1);
            optData.put("no2", zhongyaoyinpian.no2);
            optData.put("no3", zhongyaoyinpian.no3);
            optData.put("no4", zhongyaoyinpian.no4);
            optData.put("no5", zhongyaoyinpian.no5);
            optData.put("no6", zhongyaoyinpian.no6);
            optData.put("no7", zhongyaoyinpian.no7);
            optData.put("no8", zhongyaoyinpian.no8);
            optData.put("no9", zhongyaoyinpian.no9);
            optData.put("no10", zhongyaoyinpian.no10);
            optData.put("no11", zhongyaoyinpian.no11);
            optData.put("no12", zhongyaoyinpian.no12);
            optData.put("no13", zhongyaoyinpian.no13);
            optData.put("no14", zhongyaoyinpian.no14);
            optData.put("no15", zhongyaoyinpian.no15);
            optData.put("no16", zhongyaoyinpian.no16);
            optData.put("no17", zhongyaoyinpian.no17);
            optData.put("no18", zhongyaoyinpian.no18);
            optData.put("no19", zhongyaoyinpian.no19);
            optData.put("no20", zhongyaoyinpian.no20);
            optData.put("no21", zhongyaoyinpian.no21);
            optData.put("no22", zhongyaoyinpian.no22);
            optData.put("no23", zhongyaoyinpian.no23);
            optData.put("no24", zhongyaoyinpian.no24);
            optData.put("no25", zhongyaoyinpian.no25);
            optData.put("no26", zhongyaoyinpian.no26);
            optData.put("no27", zhongyaoyinpian.no27);
            optData.put("no28", zhongyaoyinpian.no28);
            optData.put("no29", zhongyaoyinpian.no29);
            optData.put("no30", zhongyaoyinpian.no30);
            optData.put("no31", zhongyaoyinpian.no31);
            optData.put("no32", zhongyaoyinpian.no32);
            optData.put("no33", zhongyaoyinpian.no33);
            optData.put("no34", zhongyaoyinpian.no34);
            optData.put("no35", zhongyaoyinpian.no35);
            optData.put("no36", zhongyaoyinpian.no36);
            optData.put("no37", zhongyaoyinpian.no37);
            optData.put("no38", zhongyaoyinpian.no38);
            optData.put("no39", zhongyaoyinpian.no39);
            optData.put("no40", zhongyaoyinpian.no40);
            optData.put("no41", zhongyaoyinpian.no41);
            optData.put("no42", zhongyaoyinpian.no42);


            // Per-row scores use the same indexing. PacketData does not add them up or check them;
            // scoretotal below is sent exactly as the holder supplies it.
            optData.put("score0", zhongyaoyinpian.score0);
            optData.put("score1", zhongyaoyinpian.score1);
            optData.put("score2", zhongyaoyinpian.score2);
            optData.put("score3", zhongyaoyinpian.score3);
            optData.put("score4", zhongyaoyinpian.score4);
            optData.put("score5", zhongyaoyinpian.score5);
            optData.put("score6", zhongyaoyinpian.score6);
            optData.put("score7", zhongyaoyinpian.score7);
            optData.put("score8", zhongyaoyinpian.score8);
            optData.put("score9", zhongyaoyinpian.score9);
            optData.put("score10", zhongyaoyinpian.score10);
            optData.put("score11", zhongyaoyinpian.score11);
            optData.put("score12", zhongyaoyinpian.score12);
            optData.put("score13", zhongyaoyinpian.score13);
            optData.put("score14", zhongyaoyinpian.score14);
            optData.put("score15", zhongyaoyinpian.score15);
            optData.put("score16", zhongyaoyinpian.score16);
            optData.put("score17", zhongyaoyinpian.score17);
            optData.put("score18", zhongyaoyinpian.score18);
            optData.put("score19", zhongyaoyinpian.score19);
            optData.put("score20", zhongyaoyinpian.score20);
            optData.put("score21", zhongyaoyinpian.score21);
            optData.put("score22", zhongyaoyinpian.score22);
            optData.put("score23", zhongyaoyinpian.score23);
            optData.put("score24", zhongyaoyinpian.score24);
            optData.put("score25", zhongyaoyinpian.score25);
            optData.put("score26", zhongyaoyinpian.score26);
            optData.put("score27", zhongyaoyinpian.score27);
            optData.put("score28", zhongyaoyinpian.score28);
            optData.put("score29", zhongyaoyinpian.score29);
            optData.put("score30", zhongyaoyinpian.score30);
            optData.put("score31", zhongyaoyinpian.score31);
            optData.put("score32", zhongyaoyinpian.score32);
            optData.put("score33", zhongyaoyinpian.score33);
            optData.put("score34", zhongyaoyinpian.score34);
            optData.put("score35", zhongyaoyinpian.score35);
            optData.put("score36", zhongyaoyinpian.score36);
            optData.put("score37", zhongyaoyinpian.score37);
            optData.put("score38", zhongyaoyinpian.score38);
            optData.put("score39", zhongyaoyinpian.score39);
            optData.put("score40", zhongyaoyinpian.score40);
            optData.put("score41", zhongyaoyinpian.score41);
            optData.put("score42", zhongyaoyinpian.score42);

            optData.put("score_else", zhongyaoyinpian.score_else);
            optData.put("value", zhongyaoyinpian.value);
            optData.put("scoretotal", zhongyaoyinpian.scoretotal);
            // item_bug and bug each run 0 to 10, eleven entries per group, and pair with each
            // other by index, not with the 43 checklist rows.
            optData.put("item_bug0", zhongyaoyinpian.item_bug0);
            optData.put("item_bug1", zhongyaoyinpian.item_bug1);
            optData.put("item_bug2", zhongyaoyinpian.item_bug2);
            optData.put("item_bug3", zhongyaoyinpian.item_bug3);
            optData.put("item_bug4", zhongyaoyinpian.item_bug4);
            optData.put("item_bug5", zhongyaoyinpian.item_bug5);
            optData.put("item_bug6", zhongyaoyinpian.item_bug6);
            optData.put("item_bug7", zhongyaoyinpian.item_bug7);
            optData.put("item_bug8", zhongyaoyinpian.item_bug8);
            optData.put("item_bug9", zhongyaoyinpian.item_bug9);
            optData.put("item_bug10", zhongyaoyinpian.item_bug10);

            optData.put("bug1", zhongyaoyinpian.bug1);
            optData.put("bug0", zhongyaoyinpian.bug0);
            optData.put("bug2", zhongyaoyinpian.bug2);
            optData.put("bug3", zhongyaoyinpian.bug3);
            optData.put("bug4", zhongyaoyinpian.bug4);
            optData.put("bug5", zhongyaoyinpian.bug5);
            optData.put("bug6", zhongyaoyinpian.bug6);
            optData.put("bug7", zhongyaoyinpian.bug7);
            optData.put("bug8", zhongyaoyinpian.bug8);
            optData.put("bug9", zhongyaoyinpian.bug9);
            optData.put("bug10", zhongyaoyinpian.bug10);

            // a_key, b_key and c_key are sent under their own names, next to check_item1 to
            // check_item3.
            optData.put("a_key", zhongyaoyinpian.a_key);
            optData.put("b_key", zhongyaoyinpian.b_key);
            optData.put("c_key", zhongyaoyinpian.c_key);
            optData.put("check_item1", zhongyaoyinpian.check_item1);
            optData.put("check_item2", zhongyaoyinpian.check_item2);
            optData.put("check_item3", zhongyaoyinpian.check_item3);

            // Second three-part date, sent together with checker_unite2 and checksuggest.
            optData.put("year2", zhongyaoyinpian.year2);
            optData.put("month2", zhongyaoyinpian.month2);
            optData.put("day2", zhongyaoyinpian.day2);
            optData.put("checker_unite2", zhongyaoyinpian.checker_unite2);
            optData.put("checksuggest", zhongyaoyinpian.checksuggest);
            // states and unit_id are not read from the holder and are always sent as empty
            // strings; task_id is the holder's value.
            optData.put("states", "");
            optData.put("unit_id", "");
            optData.put("task_id", zhongyaoyinpian.task_id);
            // jclx is a fixed literal, so every record packed here carries the same value
            // regardless of the holder.
            optData.put("jclx", "rcjc_spxs_jcjg");
            // check_address repeats unit_address, so one holder value is sent under two keys.
            optData.put("check_address", zhongyaoyinpian.unit_address);

        } catch (Exception e) {
            // Failures are printed to standard error only, not logged under LogTAG as in
            // ParsReturnData.
            e.printStackTrace();
        }


    }

}
