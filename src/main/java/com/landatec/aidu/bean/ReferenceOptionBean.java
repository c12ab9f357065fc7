/*
 * Holds a code and a list of options, each with a name, alias_name, id, default_units, minimum and
 * maximum reference values as strings, an int value and a select flag. Every option field has a
 * setter, so options can be filled or edited in place.
 */
package com.landatec.aidu.bean;

import java.util.List;

public class ReferenceOptionBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<DataBean2> data;

        public List<DataBean2> getData() {
            return data;
        }

        public static class DataBean2 {

            private String default_units;
            /**
             * Starts at -1 when an option is built with new, so a caller can tell an option with
             * no value (-1) from one set to 0.
             */
            private int value = -1;
            private String name;
            private int id;
            private String alias_name;
            /**
             * Reference bounds are strings, so comparing value against them needs a parse first.
             */
            private String reference_value_max;
            private String reference_value_min;
            /**
             * Starts false and changes only through setSelect.
             */
            private boolean select;

            public String getDefault_units() {
                return default_units;
            }

            public void setDefault_units(String default_units) {
                this.default_units = default_units;
            }

            public int getValue() {
                return value;
            }

            public void setValue(int value) {
                this.value = value;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getAlias_name() {
                return alias_name;
            }

            public void setAlias_name(String alias_name) {
                this.alias_name = alias_name;
            }

            public String getReference_value_max() {
                return reference_value_max;
            }

            public void setReference_value_max(String reference_value_max) {
                this.reference_value_max = reference_value_max;
            }

            public String getReference_value_min() {
                return reference_value_min;
            }

            public void setReference_value_min(String reference_value_min) {
                this.reference_value_min = reference_value_min;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
