// Stand-in for the news-feeds SDK class com.netease.youliao.newsfeeds.core.NNewsFeedsSDK (talks to the local stand-in server).
package com.netease.youliao.newsfeeds.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.netease.youliao.newsfeeds.model.NNFChannelInfo;
import com.netease.youliao.newsfeeds.model.NNFChannels;
import com.netease.youliao.newsfeeds.model.NNFNews;
import com.netease.youliao.newsfeeds.model.NNFNewsDetails;
import com.netease.youliao.newsfeeds.model.NNFNewsInfo;
import com.netease.youliao.newsfeeds.remote.response.NNFHttpRequestListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class NNewsFeedsSDK {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static NNewsFeedsSDK instance;

    private final String serverUrl;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();
    private final Map<String, Integer> readStatus = new ConcurrentHashMap<>();

    private NNewsFeedsSDK(Context context) {
        String url = null;
        try {
            url = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)
                    .metaData.getString("NNF_SERVER_URL");
        } catch (Exception ignored) {
            // no address: every request answers with an error
        }
        serverUrl = url == null || url.endsWith("/") ? url : url + "/";
    }

    /** Null until a Builder has built the SDK. */
    public static NNewsFeedsSDK getInstance() {
        return instance;
    }

    public static class Builder {
        private Context context;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        /**
         * The app key, the secret below and the log level are all ignored in this stub, so build()
         * gives a working instance with any key or none; the real SDK uses the key and secret to
         * identify the app to its news service.
         */
        public Builder setAppKey(String appKey) {
            return this;
        }

        public Builder setAppSecret(String appSecret) {
            return this;
        }

        public Builder setLogLevel(int level) {
            return this;
        }

        public NNewsFeedsSDK build() {
            instance = new NNewsFeedsSDK(context);
            return instance;
        }
    }

    public void loadChannelList(NNFHttpRequestListener listener) {
        get("channels", NNFChannels.class, listener);
    }

    public void loadNewsList(NNFChannelInfo channelInfo, NNFHttpRequestListener listener) {
        loadNewsList(channelInfo, 0, 10, listener);
    }

    public void loadNewsList(NNFChannelInfo channelInfo, int offset, int size, NNFHttpRequestListener listener) {
        get("news?channelId=" + encode(channelInfo.channelId) + "&offset=" + offset + "&size=" + size,
                NNFNews.class, listener);
    }

    public void loadNewsDetails(String infoId, NNFHttpRequestListener listener) {
        get("details?infoId=" + encode(infoId), NNFNewsDetails.class, listener);
    }

    /** Remembered in memory; every later news list carries it. */
    public void writeReadStatus(String infoId, int status) {
        if (infoId != null) {
            readStatus.put(infoId, status);
        }
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s == null ? "" : s, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private void applyReadStatus(NNFNewsInfo[] infos) {
        if (infos == null) {
            return;
        }
        for (NNFNewsInfo info : infos) {
            Integer status = info == null || info.infoId == null ? null : readStatus.get(info.infoId);
            if (status != null) {
                info.readStatus = status;
            }
        }
    }

    private void get(final String path, final Class<?> type, final NNFHttpRequestListener listener) {
        EXECUTOR.execute(() -> {
            int code = -1;
            try {
                if (serverUrl == null) {
                    throw new IOException("no NNF_SERVER_URL meta-data");
                }
                HttpURLConnection conn = (HttpURLConnection) new URL(serverUrl + path).openConnection();
                conn.setConnectTimeout(10000);
                conn.setReadTimeout(10000);
                try {
                    code = conn.getResponseCode();
                    if (code != 200) {
                        throw new IOException("HTTP " + code);
                    }
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    try (InputStream in = conn.getInputStream()) {
                        byte[] buf = new byte[8192];
                        for (int n; (n = in.read(buf)) > 0; ) {
                            out.write(buf, 0, n);
                        }
                    }
                    final Object result = gson.fromJson(out.toString("UTF-8"), type);
                    if (result == null) {
                        throw new IOException("empty answer");
                    }
                    if (result instanceof NNFNews) {
                        applyReadStatus(((NNFNews) result).infos);
                    } else if (result instanceof NNFNewsDetails) {
                        applyReadStatus(((NNFNewsDetails) result).relatedNews);
                    }
                    mainHandler.post(() -> listener.onHttpSuccessResponse(result));
                } finally {
                    conn.disconnect();
                }
            } catch (Exception e) {
                final int errorCode = code;
                final String message = String.valueOf(e.getMessage());
                mainHandler.post(() -> listener.onHttpErrorResponse(errorCode, message));
            }
        });
    }
}
