package com.yy.only.base.config;

/**
 * The settings file's shape (assets/config.json), read with Gson.
 */
public class Config {
    public News news;
    public String choujiang_url;
    public boolean ad_enable;
    public String weather_server;

    public static class News {
        public String notice_news_poptime;
        public String appid;
        public String secret;
    }
}
