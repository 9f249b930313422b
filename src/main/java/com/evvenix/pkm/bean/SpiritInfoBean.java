/*
 * Holds a list of detailed spirit records. Each record adds to SpiritBean.Spirit the weight,
 * height, attack, defense, stamina, capture and escape rates, the categories it restrains and is
 * restrained by, evolution sugar, distance, fast and charged skill names, and evolution stage. All
 * of these are strings. Only the three max values are ints, and they default to 0 if never set, so
 * code that compares a stat to its maximum must parse the string side and handle a zero maximum.
 */
package com.evvenix.pkm.bean;

import com.evvenix.bean.BaseBean;

import java.util.List;

/**
 * 精灵信息
 */
public class SpiritInfoBean extends BaseBean {

    /**
     * Public as well as exposed through accessors, so code may read or replace it directly. Null
     * until assigned, and getData returns this same list, not a copy.
     */
    public List<SpiritInfo> data;

    public List<SpiritInfo> getData() {
        return data;
    }

    public void setData(List<SpiritInfo> data) {
        this.data = data;
    }

    /**
     * Static nested, so records can be created without an outer bean. It adds only the fields
     * below to those inherited from SpiritBean.Spirit.
     */
    public static class SpiritInfo extends SpiritBean.Spirit {

        private String weight;//精灵重量
        private String height;//精灵身高
        private String attack;//精灵攻击力
        private String defense;//精灵防御力
        private String stamina;//精灵血量
        /**
         * The rates are kept as received text. Nothing here checks their format or range, so
         * parsing and validation are left to whoever reads them.
         */
        private String capture_rate;//捕获率：
        private String escape_rate;//逃跑率：
        private String restraint_category;//克制的属性
        private String restrained_category;//被克制的属性
        private String evolution_sugar;
        private String kilometre;//距离
        private String fast_skill;//快速攻击
        private String accumulate_skill;//蓄力攻击
        private String evolution;//进化阶段
        /**
         * These maxima are ints, while attack, defense and stamina above are strings. A missing
         * value therefore shows up as 0 here but as null there.
         */
        private int max_attack;
        private int max_defense;
        private int max_stamina;

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getAttack() {
            return attack;
        }

        public void setAttack(String attack) {
            this.attack = attack;
        }

        public String getDefense() {
            return defense;
        }

        public void setDefense(String defense) {
            this.defense = defense;
        }

        public String getStamina() {
            return stamina;
        }

        public void setStamina(String stamina) {
            this.stamina = stamina;
        }

        public String getCapture_rate() {
            return capture_rate;
        }

        public void setCapture_rate(String capture_rate) {
            this.capture_rate = capture_rate;
        }

        public String getEscape_rate() {
            return escape_rate;
        }

        public void setEscape_rate(String escape_rate) {
            this.escape_rate = escape_rate;
        }

        public String getRestraint_category() {
            return restraint_category;
        }

        public void setRestraint_category(String restraint_category) {
            this.restraint_category = restraint_category;
        }

        public String getRestrained_category() {
            return restrained_category;
        }

        public void setRestrained_category(String restrained_category) {
            this.restrained_category = restrained_category;
        }

        public String getEvolution_sugar() {
            return evolution_sugar;
        }

        public void setEvolution_sugar(String evolution_sugar) {
            this.evolution_sugar = evolution_sugar;
        }

        public String getKilometre() {
            return kilometre;
        }

        public void setKilometre(String kilometre) {
            this.kilometre = kilometre;
        }

        public String getFast_skill() {
            return fast_skill;
        }

        public void setFast_skill(String fast_skill) {
            this.fast_skill = fast_skill;
        }

        public String getAccumulate_skill() {
            return accumulate_skill;
        }

        public void setAccumulate_skill(String accumulate_skill) {
            this.accumulate_skill = accumulate_skill;
        }

        public String getEvolution() {
            return evolution;
        }

        public void setEvolution(String evolution) {
            this.evolution = evolution;
        }

        public int getMax_attack() {
            return max_attack;
        }

        public void setMax_attack(int max_attack) {
            this.max_attack = max_attack;
        }

        public int getMax_defense() {
            return max_defense;
        }

        public void setMax_defense(int max_defense) {
            this.max_defense = max_defense;
        }

        public int getMax_stamina() {
            return max_stamina;
        }

        public void setMax_stamina(int max_stamina) {
            this.max_stamina = max_stamina;
        }
    }
}
