/*
 * Models a response with a status string, an int code and a DataBean that holds sixteen
 * List<NameBean> fields, each named by a single letter. A caller reads getData() and then one of
 * the letter getters. Nothing here fills any field, so each value stays null, or 0 for ints, until
 * a setter or a deserializer assigns it. NameBean carries id, cn_generic_name and first_char plus
 * title, trade name, date and unit fields, and it is the only type here that implements
 * Serializable. ABean through ZBean repeat just those three fields as separate types.
 */
package com.landatec.aidu.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level holder that does not implement Serializable itself, so among these types only NameBean
 * objects can be written out by Java serialization on their own.
 */
public class MedicineListBean {

    /**
     * Left null when no status is set; no value is checked or compared here.
     */
    private String status;
    /**
     * Primitive int, so an absent code reads as 0 and cannot be told apart from a real 0.
     */
    private int code;
    /**
     * Null until set; callers must check it before calling any letter getter on it, or they get a
     * NullPointerException.
     */
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns the stored DataBean reference itself, so changes made through it are seen by every
     * holder of this bean.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replacing data swaps the whole DataBean; lists fetched earlier through the old one keep
     * pointing at the old lists.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Groups sixteen list fields: A, B, D, F, H, J, K, L, M, N, P, R, S, T, Y and Z. No other
     * letter has a field, so supporting one means adding a field with its own getter and setter.
     * Every list holds NameBean elements, not the per-letter bean classes declared further down.
     */
    public static class DataBean {
        /**
         * Each of these lists is null until its setter runs, so for callers an empty list and an
         * absent one are different states.
         */
        private List<NameBean> A;
        private List<NameBean> B;
        private List<NameBean> D;
        private List<NameBean> F;
        private List<NameBean> H;
        private List<NameBean> J;
        private List<NameBean> K;
        private List<NameBean> L;
        private List<NameBean> M;
        private List<NameBean> N;
        private List<NameBean> P;
        private List<NameBean> R;
        private List<NameBean> S;
        private List<NameBean> T;
        private List<NameBean> Y;
        private List<NameBean> Z;

        /**
         * Hands back the stored list without copying, so adding or removing elements through it
         * changes this DataBean.
         */
        public List<NameBean> getA() {
            return A;
        }

        /**
         * The parameter shares the field's name, so the this. prefix is what makes the assignment
         * write the field; without it the parameter would be assigned to itself and A would stay
         * unchanged.
         */
        public void setA(List<NameBean> A) {
            this.A = A;
        }

        public List<NameBean> getB() {
            return B;
        }

        public void setB(List<NameBean> B) {
            this.B = B;
        }

        public List<NameBean> getD() {
            return D;
        }

        public void setD(List<NameBean> D) {
            this.D = D;
        }

        public List<NameBean> getF() {
            return F;
        }

        public void setF(List<NameBean> F) {
            this.F = F;
        }

        public List<NameBean> getH() {
            return H;
        }

        public void setH(List<NameBean> H) {
            this.H = H;
        }

        public List<NameBean> getJ() {
            return J;
        }

        /**
         * From here on the parameter is lower case, so J = j writes the field without this.;
         * renaming the parameter to J would silently turn the line into a self-assignment.
         */
        public void setJ(List<NameBean> j) {
            J = j;
        }

        public List<NameBean> getK() {
            return K;
        }

        public void setK(List<NameBean> k) {
            K = k;
        }

        public List<NameBean> getL() {
            return L;
        }

        public void setL(List<NameBean> l) {
            L = l;
        }

        public List<NameBean> getM() {
            return M;
        }

        public void setM(List<NameBean> m) {
            M = m;
        }

        public List<NameBean> getN() {
            return N;
        }

        public void setN(List<NameBean> n) {
            N = n;
        }

        public List<NameBean> getP() {
            return P;
        }

        public void setP(List<NameBean> p) {
            P = p;
        }

        public List<NameBean> getR() {
            return R;
        }

        public void setR(List<NameBean> r) {
            R = r;
        }

        public List<NameBean> getS() {
            return S;
        }

        public void setS(List<NameBean> s) {
            S = s;
        }

        public List<NameBean> getT() {
            return T;
        }

        public void setT(List<NameBean> t) {
            T = t;
        }

        public List<NameBean> getY() {
            return Y;
        }

        public void setY(List<NameBean> y) {
            Y = y;
        }

        public List<NameBean> getZ() {
            return Z;
        }

        /**
         * Stores the given reference as is, so passing null clears the Z list.
         */
        public void setZ(List<NameBean> z) {
            Z = z;
        }

        /**
         * Holds id, cn_generic_name and first_char, the same three fields NameBean ends with, but
         * as an unrelated type: an ABean cannot go into any List<NameBean> above without copying
         * its values into a NameBean.
         */
        public static class ABean {
            /**
             * Primitive, so an unset id reads as 0.
             */
            private int id;
            private String cn_generic_name;
            private String first_char;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getCn_generic_name() {
                return cn_generic_name;
            }

            public void setCn_generic_name(String cn_generic_name) {
                this.cn_generic_name = cn_generic_name;
            }

            public String getFirst_char() {
                return first_char;
            }

            public void setFirst_char(String first_char) {
                this.first_char = first_char;
            }
        }

        /**
         * Same three fields as ABean; a BBean and an ABean share no supertype besides Object, so
         * neither can stand in for the other.
         */
        public static class BBean {
            private int id;
            private String cn_generic_name;
            private String first_char;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getCn_generic_name() {
                return cn_generic_name;
            }

            public void setCn_generic_name(String cn_generic_name) {
                this.cn_generic_name = cn_generic_name;
            }

            public String getFirst_char() {
                return first_char;
            }

            public void setFirst_char(String first_char) {
                this.first_char = first_char;
            }
        }

        /**
         * Repeats the ABean layout; nothing is shared between these sibling classes, so a field
         * change must be made in each one separately.
         */
        public static class DBean {
            private int id;
            private String cn_generic_name;
            private String first_char;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getCn_generic_name() {
                return cn_generic_name;
            }

            public void setCn_generic_name(String cn_generic_name) {
                this.cn_generic_name = cn_generic_name;
            }

            public String getFirst_char() {
                return first_char;
            }

            public void setFirst_char(String first_char) {
                this.first_char = first_char;
            }
        }

        /**
         * Copy of the ABean layout; its int id defaults to 0 and its two strings to null until
         * set.
         */
        public static class FBean {
            private int id;
            private String cn_generic_name;
            private String first_char;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getCn_generic_name() {
                return cn_generic_name;
            }

            public void setCn_generic_name(String cn_generic_name) {
                this.cn_generic_name = cn_generic_name;
            }

            public String getFirst_char() {
                return first_char;
            }

            public void setFirst_char(String first_char) {
                this.first_char = first_char;
            }
        }

        /**
         * Another copy of the ABean layout, with no link to NameBean or to its siblings.
         */
        public static class HBean {
            private int id;
            private String cn_generic_name;
            private String first_char;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getCn_generic_name() {
                return cn_generic_name;
            }

            public void setCn_generic_name(String cn_generic_name) {
                this.cn_generic_name = cn_generic_name;
            }

            public String getFirst_char() {
                return first_char;
            }

            public void setFirst_char(String first_char) {
                this.first_char = first_char;
            }
        }

        /**
         * Same fields and accessors as ABean; unlike NameBean it does not implement Serializable.
         */
        public static class JBean {
            private int id;
            private String cn_generic_name;
            private String first_char;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getCn_generic_name() {
                return cn_generic_name;
            }

            public void setCn_generic_name(String cn_generic_name) {
                this.cn_generic_name = cn_generic_name;
            }

            public String getFirst_char() {
                return first_char;
            }

            public void setFirst_char(String first_char) {
                this.first_char = first_char;
            }
        }

        /**
         * Same three fields as ABean; it cannot be stored in the K list, which is typed
         * List<NameBean>.
         */
        public static class KBean {
            private int id;
            private String cn_generic_name;
            private String first_char;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getCn_generic_name() {
                return cn_generic_name;
            }

            public void setCn_generic_name(String cn_generic_name) {
                this.cn_generic_name = cn_generic_name;
            }

            public String getFirst_char() {
                return first_char;
            }

            public void setFirst_char(String first_char) {
                this.first_char = first_char;
            }
        }

        /**
         * Mirrors ABean; the L list above holds NameBean, not this type.
         */
        public static class LBean {
            private int id;
            private String cn_generic_name;
            private String first_char;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getCn_generic_name() {
                return cn_generic_name;
            }

            public void setCn_generic_name(String cn_generic_name) {
                this.cn_generic_name = cn_generic_name;
            }

            public String getFirst_char() {
                return first_char;
            }

            public void setFirst_char(String first_char) {
                this.first_char = first_char;
            }
        }

        /**
         * Mirrors ABean field for field; values set here stay local to this object.
         */
        public static class MBean {
            private int id;
            private String cn_generic_name;
            private String first_char;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getCn_generic_name() {
                return cn_generic_name;
            }

            public void setCn_generic_name(String cn_generic_name) {
                this.cn_generic_name = cn_generic_name;
            }

            public String getFirst_char() {
                return first_char;
            }

            public void setFirst_char(String first_char) {
                this.first_char = first_char;
            }
        }

        /**
         * Same layout as ABean; the N list is typed for NameBean, so getN() never returns this
         * class.
         */
        public static class NBean {
            private int id;
            private String cn_generic_name;
            private String first_char;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getCn_generic_name() {
                return cn_generic_name;
            }

            public void setCn_generic_name(String cn_generic_name) {
                this.cn_generic_name = cn_generic_name;
            }

            public String getFirst_char() {
                return first_char;
            }

            public void setFirst_char(String first_char) {
                this.first_char = first_char;
            }
        }

        /**
         * Same layout as ABean, with plain get and set pairs and no checks.
         */
        public static class PBean {
            private int id;
            private String cn_generic_name;
            private String first_char;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getCn_generic_name() {
                return cn_generic_name;
            }

            public void setCn_generic_name(String cn_generic_name) {
                this.cn_generic_name = cn_generic_name;
            }

            public String getFirst_char() {
                return first_char;
            }

            public void setFirst_char(String first_char) {
                this.first_char = first_char;
            }
        }

        /**
         * Same layout as ABean; its first_char string is stored as given, with no check on length
         * or case.
         */
        public static class RBean {
            private int id;
            private String cn_generic_name;
            private String first_char;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getCn_generic_name() {
                return cn_generic_name;
            }

            public void setCn_generic_name(String cn_generic_name) {
                this.cn_generic_name = cn_generic_name;
            }

            public String getFirst_char() {
                return first_char;
            }

            public void setFirst_char(String first_char) {
                this.first_char = first_char;
            }
        }

        /**
         * Same layout as ABean; nothing here ties it to the S list.
         */
        public static class SBean {
            private int id;
            private String cn_generic_name;
            private String first_char;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getCn_generic_name() {
                return cn_generic_name;
            }

            public void setCn_generic_name(String cn_generic_name) {
                this.cn_generic_name = cn_generic_name;
            }

            public String getFirst_char() {
                return first_char;
            }

            public void setFirst_char(String first_char) {
                this.first_char = first_char;
            }
        }

        /**
         * Same three fields as ABean; its setters accept null strings and any int id.
         */
        public static class TBean {
            private int id;
            private String cn_generic_name;
            private String first_char;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getCn_generic_name() {
                return cn_generic_name;
            }

            public void setCn_generic_name(String cn_generic_name) {
                this.cn_generic_name = cn_generic_name;
            }

            public String getFirst_char() {
                return first_char;
            }

            public void setFirst_char(String first_char) {
                this.first_char = first_char;
            }
        }

        /**
         * Same layout as ABean; unlike NameBean it does not implement Serializable.
         */
        public static class YBean {
            private int id;
            private String cn_generic_name;
            private String first_char;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getCn_generic_name() {
                return cn_generic_name;
            }

            public void setCn_generic_name(String cn_generic_name) {
                this.cn_generic_name = cn_generic_name;
            }

            public String getFirst_char() {
                return first_char;
            }

            public void setFirst_char(String first_char) {
                this.first_char = first_char;
            }
        }

        /**
         * Last copy of the ABean layout; like the others, it cannot be placed in the Z list
         * without conversion to NameBean.
         */
        public static class ZBean {
            private int id;
            private String cn_generic_name;
            private String first_char;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getCn_generic_name() {
                return cn_generic_name;
            }

            public void setCn_generic_name(String cn_generic_name) {
                this.cn_generic_name = cn_generic_name;
            }

            public String getFirst_char() {
                return first_char;
            }

            public void setFirst_char(String first_char) {
                this.first_char = first_char;
            }
        }
    }

    /**
     * Element type of every DataBean list and of SaveChemotherapyBean's medicine list. It
     * implements Serializable and every field is a String or an int, so default Java serialization
     * covers the whole object.
     */
    public static class NameBean implements Serializable {
        /**
         * Every string here starts as null and is stored exactly as given.
         */
        private String title;
        private String cn_trade_name;
        private String dateUnit;
        /**
         * datenum, times and unitNum are primitives, so an unset value reads as 0; nothing checks
         * that they are positive.
         */
        private int datenum;
        private int times;
        private String unit;
        private int unitNum;


        /**
         * These three fields match the ones in ABean through ZBean, with the same getter and
         * setter names.
         */
        private int id;
        private String cn_generic_name;
        private String first_char;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCn_trade_name() {
            return cn_trade_name;
        }

        public void setCn_trade_name(String cn_trade_name) {
            this.cn_trade_name = cn_trade_name;
        }

        /**
         * dateUnit and datenum are set separately, and nothing here keeps them consistent with
         * each other.
         */
        public String getDateUnit() {
            return dateUnit;
        }

        public void setDateUnit(String dateUnit) {
            this.dateUnit = dateUnit;
        }

        public int getDatenum() {
            return datenum;
        }

        public void setDatenum(int datenum) {
            this.datenum = datenum;
        }

        public int getTimes() {
            return times;
        }

        public void setTimes(int times) {
            this.times = times;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public int getUnitNum() {
            return unitNum;
        }

        public void setUnitNum(int unitNum) {
            this.unitNum = unitNum;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCn_generic_name() {
            return cn_generic_name;
        }

        public void setCn_generic_name(String cn_generic_name) {
            this.cn_generic_name = cn_generic_name;
        }

        public String getFirst_char() {
            return first_char;
        }

        public void setFirst_char(String first_char) {
            this.first_char = first_char;
        }
    }
}
