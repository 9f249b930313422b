/*
 * Wraps the parsed list of spirits, one Spirit per entry, with every field kept as a String.
 * category_id may hold several ids separated by commas. PokedexListActivityTest expects a type
 * filter to match whole ids of that list, so one spirit can show under more than one type.
 */
package com.evvenix.pkm.bean;

import com.evvenix.bean.BaseBean;

import java.util.List;

/**
 * 精灵列表
 */
public class SpiritBean extends BaseBean {

    /**
     * Null until setData is called; getData returns the held list itself.
     */
    private List<Spirit> data;

    public List<Spirit> getData() {
        return data;
    }

    public void setData(List<Spirit> data) {
        this.data = data;
    }

    /**
     * One spirit as listed in the guide; every field is text as delivered.
     */
    public static class Spirit {
        private String id;
        private String name;
        /**
         * Text as delivered; the list screen tests expect cards in serial order.
         */
        private String serial_number;//编号
        /**
         * Text, so comparing two values as strings would rank "980" above "2680"; a numeric order,
         * such as the CP sort in the list tests, has to parse them first.
         */
        private String cp;
        /**
         * A value such as "1,6" must be split before matching, or id "1" would also match inside
         * "11".
         */
        private String category_id;//类别，逗号分隔
        private String rarity_id;//稀有度
        private String image_url_ossdata;//图片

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

        public String getSerial_number() {
            return serial_number;
        }

        public void setSerial_number(String serial_number) {
            this.serial_number = serial_number;
        }

        public String getCp() {
            return cp;
        }

        public void setCp(String cp) {
            this.cp = cp;
        }

        public String getCategory_id() {
            return category_id;
        }

        public void setCategory_id(String category_id) {
            this.category_id = category_id;
        }

        public String getRarity_id() {
            return rarity_id;
        }

        public void setRarity_id(String rarity_id) {
            this.rarity_id = rarity_id;
        }

        public String getImage_url_ossdata() {
            return image_url_ossdata;
        }

        public void setImage_url_ossdata(String image_url_ossdata) {
            this.image_url_ossdata = image_url_ossdata;
        }
    }
}
