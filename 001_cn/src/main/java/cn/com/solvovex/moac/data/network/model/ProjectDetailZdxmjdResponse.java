/*
 * Holds a response whose data is a list of records. Two getters, getDnjhtze and getDnywctze,
 * return their values reformatted to two decimals rather than as stored, while both toString
 * methods print the raw fields. The outer toString builds its text from the list's own toString,
 * which calls each record's toString.
 */
package cn.com.solvovex.moac.data.network.model;

import java.text.DecimalFormat;
import java.util.List;

public class ProjectDetailZdxmjdResponse extends BaseResponse {

    private List<ProjectDetailZdxmjdData> data;

    public List<ProjectDetailZdxmjdData> getData() {
        return data;
    }

    public void setData(List<ProjectDetailZdxmjdData> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "ProjectDetailZdxmjdResponse{" +
                "data=" + data +
                '}';
    }

    /**
     * dnjhtze and dnywctze have no raw getter, so their stored text is visible only through
     * toString.
     */
    public static class ProjectDetailZdxmjdData {

        private String dnjhtze;
        private String zdxmlx_content;
        private String yd;
        private String nd;
        private String yqbh;
        private String dnywctze;
        private String xmbh;
        private String zdxmlx;
        private String wt;
        private String jdqk;

        /**
         * Parses the text as a float and formats it with the pattern ".00". "12.5" gives "12.50",
         * while "0.5" gives ".50" because the pattern asks for no integer digits. Rounding follows
         * DecimalFormat's default HALF_EVEN, and the decimal separator comes from the default
         * locale. Null, empty or non-numeric text throws inside the try, and the method returns an
         * empty string. A float keeps about seven significant digits, so longer values are rounded
         * before formatting.
         */
        public String getDnjhtze() {
            try {
                float f = Float.valueOf(dnjhtze);
                DecimalFormat df = new DecimalFormat(".00");
                String s = df.format(f);
                return s;
            } catch (Exception e) {
                return "";
            }
        }


        public void setDnjhtze(String dnjhtze) {
            this.dnjhtze = dnjhtze;
        }

        public String getZdxmlx_content() {
            return zdxmlx_content;
        }

        public void setZdxmlx_content(String zdxmlx_content) {
            this.zdxmlx_content = zdxmlx_content;
        }

        public String getYd() {
            return yd;
        }

        public void setYd(String yd) {
            this.yd = yd;
        }

        public String getNd() {
            return nd;
        }

        public void setNd(String nd) {
            this.nd = nd;
        }

        public String getYqbh() {
            return yqbh;
        }

        public void setYqbh(String yqbh) {
            this.yqbh = yqbh;
        }

        /**
         * Applies the same float parsing, ".00" formatting and empty-string fallback as
         * getDnjhtze, but to dnywctze.
         */
        public String getDnywctze() {

            try {
                float f = Float.valueOf(dnywctze);
                DecimalFormat df = new DecimalFormat(".00");
                String s = df.format(f);
                return s;
            } catch (Exception e) {
                return "";
            }
        }

        public void setDnywctze(String dnywctze) {
            this.dnywctze = dnywctze;
        }

        public String getXmbh() {
            return xmbh;
        }

        public void setXmbh(String xmbh) {
            this.xmbh = xmbh;
        }

        public String getZdxmlx() {
            return zdxmlx;
        }

        public void setZdxmlx(String zdxmlx) {
            this.zdxmlx = zdxmlx;
        }

        public String getWt() {
            return wt;
        }

        public void setWt(String wt) {
            this.wt = wt;
        }

        public String getJdqk() {
            return jdqk;
        }

        public void setJdqk(String jdqk) {
            this.jdqk = jdqk;
        }

        /**
         * Prints the raw stored strings, not the formatted getter values.
         */
        @Override
        public String toString() {
            return "ProjectDetailZdxmjdData{" +
                    "dnjhtze='" + dnjhtze + '\'' +
                    ", zdxmlx_content='" + zdxmlx_content + '\'' +
                    ", yd='" + yd + '\'' +
                    ", nd='" + nd + '\'' +
                    ", yqbh='" + yqbh + '\'' +
                    ", dnywctze='" + dnywctze + '\'' +
                    ", xmbh='" + xmbh + '\'' +
                    ", zdxmlx='" + zdxmlx + '\'' +
                    ", wt='" + wt + '\'' +
                    ", jdqk='" + jdqk + '\'' +
                    '}';
        }
    }

}
