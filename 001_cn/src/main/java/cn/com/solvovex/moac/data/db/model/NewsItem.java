/*
 * Carries a message's sender, recipient, content and a raw cjrq string, and exposes cjrq only in a
 * reformatted form that is computed lazily and cached.
 */
package cn.com.solvovex.moac.data.db.model;

import cn.com.solvovex.moac.utils.DateUtils;

public class NewsItem {
    private String cjrq;
    private String formattedDate;

    private String fromuser;
    private String touser;
    private String content;

    public String getFromuser() {
        return fromuser;
    }

    public String getTouser() {
        return touser;
    }

    public String getContent() {
        return content;
    }

    public String getCjrq() {
        // Formats once and caches the result. No setter exists for cjrq, so the cache never goes
        // stale. The source pattern has no dividers; the output uses dots in the date, a space,
        // then colons in the time.
        if (this.formattedDate == null) {
            this.formattedDate = DateUtils.format(this.cjrq,
                    new DateUtils.DateFormat().year().month().day().hour().minute().second(),
                    new DateUtils.DateFormat().year().divider(".").month().divider(".").day().divider(" ").hour().divider(":").minute().divider(":").second());
        }
        return formattedDate;
    }
}
