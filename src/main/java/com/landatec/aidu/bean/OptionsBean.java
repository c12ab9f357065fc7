/*
 * Holds a code and a list of option groups. Each group is a DataBean with an id, a name, a select
 * flag, two ints first_num and second_num, and a list of ChildrenBean entries. Unlike most types
 * in this package, both nested types have setters and implement Serializable, so selection state
 * can be changed in place and the objects can be written with Java serialization. The outer
 * OptionsBean does not implement Serializable.
 */
package com.landatec.aidu.bean;

import java.io.Serializable;
import java.util.List;

public class OptionsBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * DataBean is a static nested class, so it holds no reference to an OptionsBean and can be
     * serialized without the outer class. Serialization also walks the children list, whose
     * ChildrenBean elements are Serializable.
     */
    public static class DataBean implements Serializable {

        private boolean select;
        private int id;
        /**
         * parent_id can be set but has no getter in this class.
         */
        private int parent_id;
        private String name;
        private List<ChildrenBean> children;
        private int first_num;
        private int second_num;

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setParent_id(int parent_id) {
            this.parent_id = parent_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        public int getFirst_num() {
            return first_num;
        }

        public void setFirst_num(int first_num) {
            this.first_num = first_num;
        }

        public int getSecond_num() {
            return second_num;
        }

        public void setSecond_num(int second_num) {
            this.second_num = second_num;
        }
    }

    /**
     * ChildrenBean refers to its group through parent_id, parent_name and parent_position. Only
     * parent_id has both a getter and a setter; parent_name has only a setter and parent_position
     * only a getter. parent_position therefore stays 0 unless it is filled from outside.
     */
    public static class ChildrenBean implements Serializable {

        private String name;
        private int id;
        private String parent_name;
        private int parent_position;
        private int parent_id;
        /**
         * This select flag is independent of the group's own select flag. Setting one never
         * changes the other in this class.
         */
        private boolean select;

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

        public void setParent_name(String parent_name) {
            this.parent_name = parent_name;
        }

        public int getParent_position() {
            return parent_position;
        }

        public int getParent_id() {
            return parent_id;
        }

        public void setParent_id(int parent_id) {
            this.parent_id = parent_id;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
