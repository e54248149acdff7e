/*
 * Loads assets/config.json with Gson into a Config on the first getInstance call and keeps it for
 * the life of the process. A read or parse failure, or a file that parses to null, leaves a
 * default Config, so the getters never dereference a null config. Only getChouJiangUrl replaces a
 * missing value, with ""; getNewsCfg and getWeatherServer can return null, and isAdEnable is false
 * when unset.
 */
package com.yy.only.base.config;

import com.google.gson.Gson;
import com.yy.only.base.BaseApplication;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;

/**
 * Reads the settings file shipped in assets once; a missing or broken file gives empty settings.
 */
public final class ConfigManager {
    private static ConfigManager instance;
    private Config config;

    private ConfigManager() {
        // try-with-resources closes the reader on both the success and the failure path.
        try (Reader reader = new InputStreamReader(BaseApplication.getInstance().getAssets().open("config.json"), "UTF-8")) {
            config = new Gson().fromJson(reader, Config.class);
        } catch (IOException | RuntimeException e) {
            config = null;
        }
        // An empty file makes fromJson return null, which is handled here.
        if (config == null) {
            config = new Config();
        }
    }

    /**
     * synchronized so that two threads cannot both construct it; BaseApplication must already
     * exist for the assets read.
     */
    public static synchronized ConfigManager getInstance() {
        if (instance == null) {
            instance = new ConfigManager();
        }
        return instance;
    }

    public Config.News getNewsCfg() {
        return config.news;
    }

    public String getChouJiangUrl() {
        return config.choujiang_url == null ? "" : config.choujiang_url;
    }

    public boolean isAdEnable() {
        return config.ad_enable;
    }

    public String getWeatherServer() {
        return config.weather_server;
    }
}
