/*
 * Holds a parsed list of rarity entries, each with a text id, a display name, a colour string and
 * an image URL. The class comment says the category table reuses this same shape. The outer bean
 * only wraps the list, and each entry is a plain mutable holder filled through its setters.
 */
package com.evvenix.pkm.bean;

import com.evvenix.bean.BaseBean;

import java.util.List;

/**
 * 稀有度；类别表也用同样的结构
 */
public class RarityBean extends BaseBean {

    /**
     * Null until setData is called; getData hands back the held list itself.
     */
    private List<Rarity> data;

    public List<Rarity> getData() {
        return data;
    }

    public void setData(List<Rarity> data) {
        this.data = data;
    }

    /**
     * color is a string that Color.parseColor accepts, such as "#RRGGBB".
     */
    public static class Rarity {
        /**
         * Kept as text, like the ids in SpiritBean.Spirit, so ids are compared as strings.
         */
        private String id;
        private String name;
        private String color;
        private String image_url_ossdata;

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

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getImage_url_ossdata() {
            return image_url_ossdata;
        }

        public void setImage_url_ossdata(String image_url_ossdata) {
            this.image_url_ossdata = image_url_ossdata;
        }
    }
}
