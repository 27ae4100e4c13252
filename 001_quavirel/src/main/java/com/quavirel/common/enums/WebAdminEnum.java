/*
 * Groups two enums holding the same four registration roles with the same codes 1 to 4 and Chinese
 * labels; they differ only in constructor argument order, so a code maps to one label through
 * either enum.
 */
package com.quavirel.common.enums;

public class WebAdminEnum {

    /**
     * 注册角色
     */
    public enum RoleType {

        GENERAL("普通听众",1),
        IMPORTANT("重要听众",2),
        PURCHASE("采购",3),
        GUEST("演讲嘉宾",4),;

        private String role;
        private int type;

        RoleType(String role, int type) {
            this.role = role;
            this.type = type;
        }

        public String getRole() {
            return role;
        }

        public int getType() {
            return type;
        }

    }

    /**
     * Mirrors RoleType constant for constant; nothing in the code ties the two together, so adding
     * or renumbering a role means editing both.
     */
    public enum TypeRole {

        GENERAL(1,"普通听众"),
        IMPORTANT(2,"重要听众"),
        PURCHASE(3,"采购"),
        GUEST(4,"演讲嘉宾"),;

        private String role;
        private int type;

        TypeRole( int type, String role) {
            this.role = role;
            this.type = type;
        }

        public String getRole() {
            return role;
        }

        public int getType() {
            return type;
        }

    }



}
