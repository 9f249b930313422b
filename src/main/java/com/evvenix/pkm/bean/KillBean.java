/*
 * Data holder whose data field is a list of entries. Each entry carries an id, name, category,
 * attack, cooldown, dps and accumulated time, all as strings behind plain getters and setters.
 */
package com.evvenix.pkm.bean;

import com.evvenix.bean.BaseBean;

import java.util.List;

public class KillBean extends BaseBean {

    /**
     * Null until set. getData returns the stored list itself, so a caller that changes the list
     * changes this bean's data.
     */
    private List<Kill> data;

    public List<Kill> getData() {
        return data;
    }

    public void setData(List<Kill> data) {
        this.data = data;
    }

    /**
     * Static nested, so entries can be created without an outer bean. No value is turned into a
     * number here: attack, cooldown, dps and accumulated_time stay text, and any arithmetic must
     * parse them first.
     */
    public static class Kill {
        private String id;
        private String name;
        private String category;
        private String attack;
        private String cooldown;
        private String dps;
        private String accumulated_time;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getAttack() {
            return attack;
        }

        public void setAttack(String attack) {
            this.attack = attack;
        }

        public String getCooldown() {
            return cooldown;
        }

        public void setCooldown(String cooldown) {
            this.cooldown = cooldown;
        }

        public String getDps() {
            return dps;
        }

        public void setDps(String dps) {
            this.dps = dps;
        }

        public String getAccumulated_time() {
            return accumulated_time;
        }

        public void setAccumulated_time(String accumulated_time) {
            this.accumulated_time = accumulated_time;
        }
    }

}
