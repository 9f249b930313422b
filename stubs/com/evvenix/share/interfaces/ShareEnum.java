package com.evvenix.share.interfaces;

/**
 * Stand-in for the core library's share constants: what is done, and where it goes.
 */
public class ShareEnum {

    public enum ActionType {
        SHARE
    }

    public enum PlatformType {
        WX_FRIEND("微信好友"), WX_MOMENTS("朋友圈"), QQ("QQ"), Q_ZONE("QQ空间"), SINA_WEIBO("新浪微博"),
        COPY_LINK("复制链接"), MORE("更多");

        private final String label;

        PlatformType(String label) {
            this.label = label;
        }

        public String getLabel() {
            return label;
        }
    }
}
